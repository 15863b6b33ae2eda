package androidx.databinding;

/** The data-binding component interface the build normally generates; the app's layouts declare no binding adapters. */
public interface DataBindingComponent {
}
