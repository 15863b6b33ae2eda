/*
 * Shows the selected server's location on an embedded map and lets the user connect from a server
 * details panel. onViewCreated finds the SupportMapFragment in the serverMap container and asks it
 * for the map through MapReadyCallback. showLocationOnMap then sends binder transactions to the
 * map delegate to move the camera to the given LatLng at zoom 10 and add a titled marker, and
 * afterwards starts LocationCollector on the view model's scope. The fragment forwards pause,
 * resume, stop and destroyView to the child map fragment itself, and onDestroyView also sends a
 * final call to the map and drops it. Injection, context wrapping and binding lifetime follow the
 * same attach-time pattern: pref is set on the first attach, and binding is null outside the
 * view's lifetime.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.current_location;

import remote.RemoteCallException;

import binding.SplashBinding;

import hilt.GeneratedComponentHolder;

import intrinsics.Checks;
import intrinsics.Reflection;

import viewmodel.LocationCollector;
import viewmodel.LocationsViewModel;

import utils.ActivityUtils;

import callbacks.ClickHandler;
import callbacks.ViewModelFactory;

import layouts.ChooseServerBinding;

import locationui.LocationCallback;
import locationui.LocationCoroutine;
import locationui.LocationEntryPoint;
import locationui.MapReadyCallback;

import maps.MapController;

import requirements.Requirements;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleScopes;

import com.google.android.gms.internal.ads.RemoteProxy;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import checks.StateChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import logging.Log2;

import java.util.ArrayList;

import clicks.AddAppsShortCutsDao;

import mapapi.MapDelegate;

import mapdelegate.MapFragmentDelegate;

import mapsupport.MapLifecycleHelper;

import markers.MarkerSettings;

import parcels.MarkerDelegate;
import parcels.MarkerDelegateStub;
import parcels.ParcelWriter;

import viewmodels.FragmentViewModels;

import di.AppEntryPoint;

import analytics.Analytics;

import helpers.ActivityHelper;

import wrappers.ObjectHandle;
import wrappers.ObjectHandleStub;

import coroutines.CoroutineLauncher;

import views.ViewFinder;

import vpn.vpnpro.vpnbrowser.R;

public final class CurrentLocation extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated. It is null when the serverMap child is not a SupportMapFragment, and
     * then every lifecycle forward is skipped.
     */
    public SupportMapFragment mapFragment;
    /**
     * showLocationOnMap does nothing while this is null; onDestroyView sends one last call on it
     * and then resets it to null.
     */
    public MapController map;

    /**
     * Created in onCreate only when the fragment has an activity; otherwise it stays null.
     */
    public ActivityHelper fragmentHelper;

    public SharedPreferences pref;
    public boolean disableGetContext;
    /**
     * Limits the preference lookup to the first of the two onAttach overloads that runs.
     */
    public boolean injected;
    /**
     * Non-null only between onCreateView and onDestroyView; each access in onViewCreated rechecks
     * it.
     */
    public ChooseServerBinding binding;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    /**
     * getViewModel resolves the LocationsViewModel through this delegate on first use.
     */
    public final SplashBinding viewModel$delegate = FragmentViewModels.viewModels(
            this, Reflection.kClassOf(LocationsViewModel.class),
            new ViewModelFactory(24, this),
            new ViewModelFactory(25, this),
            new ViewModelFactory(26, this));

    public final LocationsViewModel getViewModel() {
        return (LocationsViewModel) this.viewModel$delegate.getValue();
    }

    public CurrentLocation() {
        this.injected = false;
    }

    /**
     * Static, and takes the fragment explicitly. If location.map is null, nothing is sent and no
     * collector is started. Each binder call wraps a RemoteException in RemoteCallException, so a
     * failed call stops the later steps.
     */
    public static final void showLocationOnMap(CurrentLocation location, LatLng latLng) {
        MapController mapController = location.map;
        if (mapController != null) {
            RemoteProxy delegate = (MapDelegate) mapController.delegate;
            try {
                // keeps the checked RemoteException catch valid
                if (false) {
                    throw (RemoteException) null;
                }
                // A call with code 14 and no arguments is sent first; onDestroyView sends the same
                // call just before dropping the map.
                delegate.transactVoid(delegate.obtainParcel(), 14);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            MarkerSettings marker = new MarkerSettings();
            // Marker anchors are fractions of the icon: (0.5, 1.0) is the bottom center, and the
            // info window anchor (0.5, 0.0) is the top center.
            marker.anchorU = 0.5F;
            marker.anchorV = 1.0F;
            marker.visible = true;
            marker.flat = false;
            marker.rotation = 0.0F;
            marker.infoWindowAnchorU = 0.5F;
            marker.infoWindowAnchorV = 0.0F;
            marker.alpha = 1.0F;
            marker.collisionBehavior = 0;
            // This check runs after the code-14 call has already been sent, so a null latLng
            // throws IllegalArgumentException after that call and before any camera change.
            if (latLng == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            marker.position = latLng;
            // Fragment.getString needs an attached context, so calling this method after detach
            // fails here.
            marker.title = location.getString(2132017856);
            ObjectHandle cameraUpdate;
            try {
                RemoteProxy factory = ViewFinder.cameraUpdateDelegate;
                // Fails before any parcel is written if the camera update factory delegate was
                // never set.
                Requirements.checkInitialized(factory, "CameraUpdateFactory is not initialized");
                Parcel parcel = factory.obtainParcel();
                ParcelWriter.writeParcelable(parcel, latLng);
                Parcel reply = factory.transact(parcel, 8);
                // The reply holds a binder for the new camera update; it is read before the reply
                // parcel is recycled, and the result must be non-null.
                cameraUpdate = ObjectHandleStub.asInterface(reply.readStrongBinder());
                reply.recycle();
                Requirements.checkNotNull(cameraUpdate);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                Parcel parcel = delegate.obtainParcel();
                ParcelWriter.writeInterface(parcel, cameraUpdate);
                // Code 5 applies the update returned by the factory to the map delegate.
                delegate.transactVoid(parcel, 5);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            ObjectHandle zoomUpdate;
            try {
                RemoteProxy factory = ViewFinder.cameraUpdateDelegate;
                Requirements.checkInitialized(factory, "CameraUpdateFactory is not initialized");
                Parcel parcel = factory.obtainParcel();
                ParcelWriter.writeParcelable(parcel, latLng);
                // This update adds a zoom level of 10.0 to the same position. It is built with
                // factory code 9 and applied with the same code 5, so the camera ends centered on
                // latLng at zoom 10.
                parcel.writeFloat(10.0F);
                Parcel reply = factory.transact(parcel, 9);
                zoomUpdate = ObjectHandleStub.asInterface(reply.readStrongBinder());
                reply.recycle();
                Requirements.checkNotNull(zoomUpdate);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                Parcel parcel = delegate.obtainParcel();
                ParcelWriter.writeInterface(parcel, zoomUpdate);
                delegate.transactVoid(parcel, 5);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            try {
                Parcel parcel = delegate.obtainParcel();
                // The marker settings above, with position and title now filled, go out in a
                // single call with code 11.
                ParcelWriter.writeParcelable(parcel, marker);
                Parcel reply = delegate.transact(parcel, 11);
                IBinder binder = reply.readStrongBinder();
                int stubVersion = MarkerDelegateStub.stubVersion;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                    if (localInterface instanceof MarkerDelegate) {
                        MarkerDelegate markerDelegate = (MarkerDelegate) localInterface;
                    }
                }
                reply.recycle();
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            LocationsViewModel viewModel = location.getViewModel();
            // LocationCollector runs in viewModelScope, which lasts as long as the view model
            // rather than this fragment's view, and starts only after every map call has
            // succeeded.
            CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel), null, new LocationCollector(viewModel, null), 3);
        }
    }

    /**
     * Does nothing once the wrapper exists; it calls super.getContext because the overridden
     * getContext calls back into this method.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ActivityUtils.isActivityValid(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A first attach passes because the wrapper is null; a later attach must come from the
        // same activity as the existing wrapper.
        StateChecks.check(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            this.pref = (SharedPreferences) ((AppEntryPoint) (LocationEntryPoint) generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Same one-time injection as the Activity overload, but without the check that the
        // activity has not changed.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            this.pref = (SharedPreferences) ((AppEntryPoint) (LocationEntryPoint) generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        // With no activity, onCreate returns early and fragmentHelper stays null.
        if (activity == null) {
            return;
        }
        this.fragmentHelper = new ActivityHelper(activity);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        // i always holds the ID being looked up, so a failed lookup leaves the exception naming
        // that missing view.
        View viewInflate = layoutInflater.inflate(R.layout.choose_server, viewGroup, false);
        int i = R.id.btConnect;
        MaterialButton materialButton = (MaterialButton) ViewFinder.find(viewInflate, R.id.btConnect);
        if (materialButton != null) {
            i = R.id.line;
            View viewFind = ViewFinder.find(viewInflate, R.id.line);
            if (viewFind != null) {
                i = R.id.serverAddress;
                TextView textView = (TextView) ViewFinder.find(viewInflate, R.id.serverAddress);
                if (textView != null) {
                    i = R.id.serverAddressTag;
                    if (((TextView) ViewFinder.find(viewInflate, R.id.serverAddressTag)) != null) {
                        i = R.id.serverCity;
                        TextView textView2 = (TextView) ViewFinder.find(viewInflate, R.id.serverCity);
                        if (textView2 != null) {
                            i = R.id.serverCityTag;
                            View viewFind2 = ViewFinder.find(viewInflate, R.id.serverCityTag);
                            if (viewFind2 != null) {
                                i = R.id.serverCityTagImage;
                                if (((ImageView) ViewFinder.find(viewInflate, R.id.serverCityTagImage)) != null) {
                                    i = R.id.serverCountry;
                                    TextView textView3 = (TextView) ViewFinder.find(viewInflate, R.id.serverCountry);
                                    if (textView3 != null) {
                                        i = R.id.serverCountryTag;
                                        View viewFind3 = ViewFinder.find(viewInflate, R.id.serverCountryTag);
                                        if (viewFind3 != null) {
                                            i = R.id.serverMap;
                                            // The serverMap container is only checked for presence
                                            // here; onViewCreated later finds the map fragment
                                            // inside it by the same ID.
                                            if (((FragmentContainerView) ViewFinder.find(viewInflate, R.id.serverMap)) != null) {
                                                i = R.id.serverName;
                                                TextView textView4 = (TextView) ViewFinder.find(viewInflate, R.id.serverName);
                                                if (textView4 != null) {
                                                    i = R.id.serverNameTag;
                                                    if (((ImageView) ViewFinder.find(viewInflate, R.id.serverNameTag)) != null) {
                                                        i = R.id.serverNameTagImage;
                                                        TextView textView5 = (TextView) ViewFinder.find(viewInflate, R.id.serverNameTagImage);
                                                        if (textView5 != null) {
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                            // The root ConstraintLayout goes into the binding
                                                            // and is also returned as the fragment's view.
                                                            this.binding = new ChooseServerBinding(constraintLayout, materialButton, viewFind, textView, textView2, viewFind2, textView3, viewFind3, textView4, textView5);
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if serverCity is missing, i
        // equals R.id.serverCity, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Setting mCalled meets the Fragment framework's check that a lifecycle callback
        // completed, without calling super.
        this.mCalled = true;
        SupportMapFragment supportMapFragment = this.mapFragment;
        if (supportMapFragment != null) {
            // The child map fragment's view teardown is forwarded first, then the binding is
            // cleared.
            supportMapFragment.onDestroyView();
        }
        this.binding = null;
        MapController mapController = this.map;
        if (mapController != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy delegate = (MapDelegate) mapController.delegate;
                // If this remote call throws, RemoteCallException propagates, and the assignment
                // below that clears map does not run.
                delegate.transactVoid(delegate.obtainParcel(), 14);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
        this.map = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterL = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a context wrapper tied to this fragment.
        return layoutInflaterL.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflaterL, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        this.mCalled = true;
        SupportMapFragment supportMapFragment = this.mapFragment;
        if (supportMapFragment != null) {
            // Forwarded only when a map fragment was found in onViewCreated.
            supportMapFragment.onPause();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        this.mCalled = true;
        // The screen name is logged on every resume, before the map fragment is resumed.
        Log2.logScreen("CurrentLocation");
        SupportMapFragment supportMapFragment = this.mapFragment;
        if (supportMapFragment != null) {
            supportMapFragment.onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        this.mCalled = true;
        SupportMapFragment supportMapFragment = this.mapFragment;
        if (supportMapFragment != null) {
            // Forwarded to the child map fragment, like pause and resume.
            supportMapFragment.onStop();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view) {
        Checks.checkNotNullParameter(view, "view");
        Analytics.log("current_location_onViewCreated", "CurrentLocation screen onViewCreated() method called");
        Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.serverMap);
        // The child is looked up by the serverMap container ID; any other fragment type leaves
        // mapFragment null, so the map request is skipped.
        this.mapFragment = childFragment instanceof SupportMapFragment ? (SupportMapFragment) childFragment : null;
        SupportMapFragment supportMapFragment = this.mapFragment;
        if (supportMapFragment != null) {
            MapReadyCallback mapReadyCallback = new MapReadyCallback(this);
            // This must run on the main thread, or the requirement check fails.
            Requirements.checkMainThread("getMapAsync must be called on the main thread.");
            MapLifecycleHelper lifecycleHelper = supportMapFragment.lifecycleHelper;
            MapFragmentDelegate fragmentDelegate = (MapFragmentDelegate) lifecycleHelper.delegate;
            if (fragmentDelegate != null) {
                // If the helper already has a delegate, the map is requested now; otherwise the
                // callback is added to pendingCallbacks on the lifecycle helper.
                fragmentDelegate.requestMap(mapReadyCallback);
            } else {
                ((ArrayList) lifecycleHelper.pendingCallbacks).add(mapReadyCallback);
            }
        }
        // LocationCoroutine runs in the fragment's lifecycleScope and starts whether or not a map
        // fragment was found.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, new LocationCoroutine(this, null), 3);
        ChooseServerBinding choseServerBinding = this.binding;
        if (choseServerBinding != null) {
            TextView textView = choseServerBinding.serverName;
            if (textView != null) {
                // Each server text view is set as selected so that marquee ellipsizing can scroll
                // long values; views missing from the binding are skipped.
                textView.setSelected(true);
            }
        }
        ChooseServerBinding choseServerBinding2 = this.binding;
        if (choseServerBinding2 != null) {
            TextView textView2 = choseServerBinding2.serverCountry;
            if (textView2 != null) {
                textView2.setSelected(true);
            }
        }
        ChooseServerBinding choseServerBinding3 = this.binding;
        if (choseServerBinding3 != null) {
            TextView textView3 = choseServerBinding3.serverCity;
            if (textView3 != null) {
                textView3.setSelected(true);
            }
        }
        ChooseServerBinding choseServerBinding4 = this.binding;
        if (choseServerBinding4 != null) {
            TextView textView4 = choseServerBinding4.serverAddress;
            if (textView4 != null) {
                textView4.setSelected(true);
            }
        }
        ChooseServerBinding choseServerBinding5 = this.binding;
        if (choseServerBinding5 != null) {
            MaterialButton materialButton = choseServerBinding5.connectButton;
            if (materialButton != null) {
                // ClickHandler(4, this) is registered through setDebouncedClick with an interval
                // of 1500 ms.
                AddAppsShortCutsDao.setDebouncedClick(materialButton, 1500L, new ClickHandler(4, this));
            }
        }
        // The observer is registered with LocationCallback index 0 once the click handler is in
        // place.
        Log2.observe(this, new LocationCallback(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the locked recheck ensures only one FragmentComponentManager is
        // created, even when several threads race on the first call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null only when the base context is null and disableGetContext is false;
        // otherwise it returns the cached or newly built wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
