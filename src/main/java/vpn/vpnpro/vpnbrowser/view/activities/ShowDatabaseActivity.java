/*
 * Screen that shows a RecyclerView list under a toolbar with an up arrow, set up through Hilt
 * generated components. onCreate must begin with injectOnCreate, which runs the superclass
 * onCreate and prepares the component holder; it then inflates the layout, checks each required
 * child view and builds the binding. getDefaultViewModelProviderFactory wraps the default factory
 * with dependencies taken from the activity entry point, and onDestroy releases the holder's
 * scope.
 */
package vpn.vpnpro.vpnbrowser.view.activities;

import viewmodels.ActivityEntryPoint;
import viewmodels.DatabaseViewModelFactory;

import generated.GeneratedComponentHolder;

import listeners.ContextListener;

import holders.ActivityComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ShowDatabaseBinding;

import androidx.appcompat.app.ActionBar;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBindings;

import java.util.Map;

import entrypoints.EntryPointAccessors;

import components.ViewModelComponentBuilder;

import factories.ViewModelDependencies;

public final class ShowDatabaseActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public ShowDatabaseBinding binding;
    /**
     * Created lazily in componentManager(); volatile so the unlocked first check sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityComponentHolder activityComponentHolder;
    public boolean injected;
    /**
     * Used only to guard the creation of componentManager, separate from the activity's own
     * monitor.
     */
    public final Object componentLock;

    public ShowDatabaseActivity() {
        componentLock = new Object();
        injected = false;

        // Registered in the constructor so the listener runs as soon as the activity has a
        // context, ahead of the rest of onCreate.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Calls super.onCreate itself, so onCreate calls this instead of the superclass; calling both
     * would run the superclass onCreate twice.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder only exists when the application hosts the generated components
        if (getApplication() instanceof GeneratedComponentHolder) {
            ActivityComponentHolder holder = componentManager().getSavedStateHandleHolder();
            activityComponentHolder = holder;
            // The scope is filled from the default creation extras only when it is still empty, so
            // an existing value is kept.
            if (holder.scope == null) {
                holder.scope = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(2131558434, null, false);
        // missingId holds the id of the view being looked up and is advanced just before each
        // lookup, so when one returns null the exception names that view.
        int missingId = 2131362303;
        // This TextView must be present, but it is not kept in the binding.
        if ((TextView) ViewBindings.findChildViewById(root, 2131362303) != null) {
            missingId = 2131362629;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362629);
            if (recyclerView != null) {
                missingId = 2131362848;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131362848);
                if (toolbar != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new ShowDatabaseBinding(layout, recyclerView, toolbar);
                    setContentView(layout);
                    ShowDatabaseBinding currentBinding = binding;
                    if (currentBinding != null) {
                        RecyclerView list = (RecyclerView) currentBinding.recyclerView;
                        if (list != null) {
                            list.setLayoutManager(new LinearLayoutManager(1));
                        }
                    }

                    currentBinding = binding;
                    // The binding is read and null-checked again; installing the toolbar as the
                    // support action bar is what lets getSupportActionBar below return a bar.
                    setSupportActionBar(currentBinding != null ? (Toolbar) currentBinding.toolbar : null);
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        // Shows the up arrow; tapping it arrives in onOptionsItemSelected as
                        // android.R.id.home.
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Example: if the toolbar is absent, missingId was already moved to the toolbar's id, so
        // the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponentHolder != null) {
            // Clears the scope filled in injectOnCreate so the holder stops referring to it once
            // the activity is destroyed.
            activityComponentHolder.scope = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Builds the view-model dependencies through the activity entry point; their binding and
        // view-model map, together with the default factory, go into DatabaseViewModelFactory.
        ViewModelDependencies viewModelDependencies = ((ViewModelComponentBuilder) (ActivityEntryPoint) EntryPointAccessors.fromActivity(this, ActivityEntryPoint.class)).build();
        ShowDatabaseBinding componentBinding = (ShowDatabaseBinding) viewModelDependencies.binding;
        Map viewModelMap = (Map) viewModelDependencies.viewModelMap;
        return new DatabaseViewModelFactory(viewModelMap, defaultFactory, componentBinding);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Resources resources = newBase != null ? newBase.getResources() : null;
        // Ignore the system font scale for this screen
        Configuration override = new Configuration(resources != null ? resources.getConfiguration() : null);
        // Pins the font scale at 1.0, so text on this screen keeps the same size whatever the
        // device font setting is.
        override.fontScale = 1.0F;
        // Applied before super.attachBaseContext and before any resources are read, as
        // ContextThemeWrapper requires for an override configuration.
        applyOverrideConfiguration(override);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onBackPressed() {
        // Finishes without the superclass back handling, so system back and the toolbar up arrow
        // both simply close the screen.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
