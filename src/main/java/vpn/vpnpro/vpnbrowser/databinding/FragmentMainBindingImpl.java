/*
 * Concrete binding for fragment_main. The static table maps view ids to slots 3 to 34 of a
 * 35-entry array, and the public constructor has mapBindings walk the view tree to fill that
 * array. The private constructor hands each slot to the parent constructor, binds the included
 * view in slot 2 as a LayoutBottomSheetBinding and marks the binding dirty. The layout declares no
 * variables or observable fields, so setVariable, onFieldChange and executeBindings only report or
 * clear state.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vpn.vpnpro.vpnbrowser.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are not in this table, yet the constructor still reads them as the root
        // ConstraintLayout, the bottom sheet and the included child.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 3);
        sViewsWithIds.put(R.id.connectionStatus, 4);
        sViewsWithIds.put(R.id.rlfirst, 5);
        sViewsWithIds.put(R.id.selectedServerIcon, 6);
        sViewsWithIds.put(R.id.connection, 7);
        sViewsWithIds.put(R.id.ivConnection, 8);
        sViewsWithIds.put(R.id.rlsecond, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.durationTv, 11);
        sViewsWithIds.put(R.id.tvbyte, 12);
        sViewsWithIds.put(R.id.byteInTv, 13);
        sViewsWithIds.put(R.id.lastPacketReceiveTv, 14);
        sViewsWithIds.put(R.id.tvprotocol, 15);
        sViewsWithIds.put(R.id.mcTcp, 16);
        sViewsWithIds.put(R.id.mcUDP, 17);
        sViewsWithIds.put(R.id.tvline, 18);
        sViewsWithIds.put(R.id.rlSetting, 19);
        sViewsWithIds.put(R.id.logTv, 20);
        sViewsWithIds.put(R.id.connelayout, 21);
        sViewsWithIds.put(R.id.servername, 22);
        sViewsWithIds.put(R.id.rlmainscreen, 23);
        sViewsWithIds.put(R.id.mbProServer, 24);
        sViewsWithIds.put(R.id.mbFreeServer, 25);
        sViewsWithIds.put(R.id.rlConneted, 26);
        sViewsWithIds.put(R.id.clCoonectBorder, 27);
        sViewsWithIds.put(R.id.connectdone, 28);
        sViewsWithIds.put(R.id.vpnBtn, 29);
        sViewsWithIds.put(R.id.lvanimation, 30);
        sViewsWithIds.put(R.id.cllottie, 31);
        sViewsWithIds.put(R.id.lav_actionBar, 32);
        sViewsWithIds.put(R.id.ads, 33);
        sViewsWithIds.put(R.id.native_ad, 34);
    }
    @Nullable
    private final vpn.vpnpro.vpnbrowser.databinding.LayoutBottomSheetBinding mboundView1;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length, one more than the highest slot, 34 (native_ad).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields. Arguments follow the
        // parent's alphabetical parameter order, not slot order: ads comes from slot 33,
        // bottomsheetnew from slot 1 and rlmainFragment from the root slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            );
        // The tags of bottomsheetnew and the root layout are cleared now that both are held in
        // fields.
        this.bottomsheetnew.setTag(null);
        Object childObject_0 = bindings[2];
        // Slot 2 may be empty, in which case the included binding stays null; this is why
        // mboundView1 is @Nullable.
        this.mboundView1 = ( childObject_0 != null) ? vpn.vpnpro.vpnbrowser.databinding.LayoutBottomSheetBinding.bind((android.view.View) childObject_0) : null;
        this.rlmainFragment.setTag(null);
        // Stores this binding on the root view so the data-binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit suffices because there are no variables. Any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and the method returns true for every id and
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Java sets this all-ones value after the parent constructor returns, and the constructor's
     * invalidateAll then replaces it with 0x1. Both values are non-zero, so the binding counts as
     * pending until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
