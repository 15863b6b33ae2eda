/*
 * Runs a Hilt-injected fragment screen tied to VPN state: it builds a view binding, wires click
 * listeners and a back handler, and launches coroutines for ads, traffic and start and resume
 * work. Dependencies come from a lazily built FragmentComponentManager, while E and F each inject
 * the SharedPreferences at most once, guarded by the injected flag. Seven dialogs sit in LazyValue
 * holders, so dismissDialogs, called from J and O, touches only those already created. O stops the
 * ConnectionMonitor and sets pendingNavigation, and P restarts the monitor and pops the back stack
 * if the VPN neither is connected nor is connecting. H sets _binding and J clears it, so the reads
 * in T and J check it for null first.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.connected;

import vmlazy.LazyViewModel;

import hilt.GeneratedComponentHolder;

import kotlinrt.Reflection;

import dialogs.ConnectionReportDialog;
import dialogs.ErrorDialog;
import dialogs.RateDialog;
import dialogs.ConnectDialog;
import dialogs.ServerDialog;
import dialogs.TimeAddedDialog;

import factories.ViewModelFactory;

import coroutines.CoroutineLauncher;
import coroutines.AppDispatchers;

import connectedscreen.AdsCoroutine;
import connectedscreen.ConnectedCallback;
import connectedscreen.ConnectedConsumer;
import connectedscreen.ConnectedClickListener;
import connectedscreen.GeneratedComponent;
import connectedscreen.ResumeCoroutine;
import connectedscreen.ShowAdCoroutine;
import connectedscreen.StartCoroutine;
import connectedscreen.TrafficCoroutine;

import scheduling.DefaultDispatcher;

import dispatchers.IoDispatcher;

import adevents.AdCallback;

import ads.AdHelper;

import locations.LocationsViewModel;

import monitor.ConnectionMonitor;
import monitor.MonitorCoroutine;

import databinding.ConnectedPanelBinding;
import databinding.FragmentConnectedBinding;

import di.FragmentComponentImpl;

import views.ViewFinder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.w_2;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.l_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import de.blinkt.openvpn.core.OpenVPNService;

import appdialog.BaseDialog;

import java.util.ArrayList;

import viewmodels.FragmentViewModels;

import lazy.LazyValue;

import navgraph.Destination;

import screens.ScreenUtils;

import permissions.PermissionDialog;

import checks.StateChecks;

import navigation.NavControllers;

import vpnstate.VpnState;

import hiltfix.GetContextFix;

public final class ConnectedFragment extends Fragment implements GeneratedComponentHolder {
   /**
    * Stays null when G finds n() returning null, which is why O and P both guard it before use.
    */
   public ConnectionMonitor connectionMonitor;
   /**
    * Set by O and consumed by P; it stays true until a P call finds the VPN neither connected nor
    * connecting, and that call clears it.
    */
   public boolean pendingNavigation;
   public final LazyValue connectDialog$delegate;
   public final LazyValue permissionDialog$delegate;
   public final LazyValue disconnectDialog$delegate;
   public final LazyValue errorDialog$delegate;
   public final LazyValue rateDialog$delegate;
   public final LazyValue timeAddedDialog$delegate;
   public final LazyValue serverDialog$delegate;
   /**
    * Volatile so the double-checked locking in generatedComponent sees a fully constructed manager
    * from any thread.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Monitor for the second check in generatedComponent, so that at most one
    * FragmentComponentManager is created.
    */
   public final Object lock;
   /**
    * Shared by E and F so the preferences are fetched from the component only by whichever of them
    * runs first.
    */
   public boolean injected;
   /**
    * Created once by initContextWrapper and then returned by p in place of the plain context.
    */
   public FragmentContextWrapper viewComponentManager;
   /**
    * Holds GetContextFix.isDisabled for the context seen when the wrapper was built; when true, p
    * keeps returning the wrapper even after super.p() yields null.
    */
   public boolean hasInjectedContext;
   /**
    * Non-null only between a successful H and the next J.
    */
   public FragmentConnectedBinding _binding;
   public final LazyViewModel viewModel$delegate;
   public SharedPreferences preferences;
   public AdHelper adHelper;
   public String trafficText;
   public final ArrayList logEntries;

   public ConnectedFragment() {
      this.lock = new Object();
      this.injected = false;
      // The view model is resolved lazily through FragmentViewModels, with three ViewModelFactory
      // instances distinguished by the integers 18, 19 and 20.
      this.viewModel$delegate = FragmentViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ViewModelFactory(18, this), new ViewModelFactory(19, this), new ViewModelFactory(20, this));
      // Starting text shown before any traffic figure is computed.
      this.trafficText = "0 B";
      this.logEntries = new ArrayList<>();
      // Each dialog holder gets its own ConnectedCallback with a distinct integer, and nothing is
      // built until the holder's value is first requested.
      ConnectedCallback callback = new ConnectedCallback(this, 21);
      this.connectDialog$delegate = new LazyValue(callback);
      callback = new ConnectedCallback(this, 22);
      this.permissionDialog$delegate = new LazyValue(callback);
      callback = new ConnectedCallback(this, 23);
      this.disconnectDialog$delegate = new LazyValue(callback);
      callback = new ConnectedCallback(this, 24);
      this.errorDialog$delegate = new LazyValue(callback);
      callback = new ConnectedCallback(this, 0);
      this.rateDialog$delegate = new LazyValue(callback);
      callback = new ConnectedCallback(this, 1);
      this.timeAddedDialog$delegate = new LazyValue(callback);
      callback = new ConnectedCallback(this, 2);
      this.serverDialog$delegate = new LazyValue(callback);
   }

   @Override
   public final void E(Activity activity) {
      mCalled = true;
      FragmentContextWrapper contextWrapper = this.viewComponentManager;
      // Fails when a wrapper already exists whose activity differs from the one passed in, since a
      // wrapper bound to the first context would be reused.
      StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // Inject dependencies only once
      if (!this.injected) {
         this.injected = true;
         // Reads the preferences provider from the application component reached through the
         // fragment component.
         this.preferences = (SharedPreferences) ((FragmentComponentImpl) (GeneratedComponent) this.generatedComponent()).appComponent.preferencesProvider.get();
      }
   }

   @Override
   public final void F(Context context) {
      // Same once-only injection as E, so injection happens whether E or F runs first, and the
      // flag stops the second one from repeating it.
      super.F(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         this.preferences = (SharedPreferences) ((FragmentComponentImpl) (GeneratedComponent) this.generatedComponent()).appComponent.preferencesProvider.get();
      }
   }

   @Override
   public final void G(Bundle savedInstanceState) {
      super.G(savedInstanceState);
      // The monitor and ad helper are built only when n() returns non-null, otherwise both fields
      // keep their previous values.
      w_2 activity = this.n();
      if (activity != null) {
         ConnectedConsumer statusConsumer = new ConnectedConsumer(this, 1);
         ConnectedCallback errorCallback = new ConnectedCallback(this, 14);
         // The monitor reports through ConnectedConsumer 1 and ConnectedCallback 14; the null and
         // 20 arguments pass through to its constructor unchanged.
         this.connectionMonitor = new ConnectionMonitor(activity, statusConsumer, null, errorCallback, 20);
         this.adHelper = this.n() != null ? new AdHelper(Z(), new ConnectedConsumer(this, 2), new ConnectedCallback(this, 19)) : null;
      }

   }

   @Override
   public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates without attaching to the container, and the root is later cast to
      // ConstraintLayout and returned.
      View root = inflater.inflate(2131558523, container, false);
      // Tracks the view being looked up so a missing one can be reported by name
      int missingId = 2131361903;
      // Each required child is looked up in turn, and missingId is updated before every lookup so
      // it always holds the ID being searched; eight of these views are checked only for presence
      // and are not stored in the binding.
      View backButton = ViewFinder.findChildViewById(root, 2131361903);
      if (backButton != null) {
         missingId = 2131361904;
         if ((ShapeableImageView) ViewFinder.findChildViewById(root, 2131361904) != null) {
            missingId = 2131362112;
            TextView serverLabel = (TextView) ViewFinder.findChildViewById(root, 2131362112);
            if (serverLabel != null) {
               missingId = 2131362113;
               View serverButton = ViewFinder.findChildViewById(root, 2131362113);
               if (serverButton != null) {
                  missingId = 2131362131;
                  MaterialTextView durationLabel = (MaterialTextView) ViewFinder.findChildViewById(root, 2131362131);
                  if (durationLabel != null) {
                     missingId = 2131362134;
                     ShapeableImageView flagImage = (ShapeableImageView) ViewFinder.findChildViewById(root, 2131362134);
                     if (flagImage != null) {
                        missingId = 2131362136;
                        TextView countryText = (TextView) ViewFinder.findChildViewById(root, 2131362136);
                        if (countryText != null) {
                           missingId = 2131362165;
                           if ((ShapeableImageView) ViewFinder.findChildViewById(root, 2131362165) != null) {
                              missingId = 2131362183;
                              View ipButton = ViewFinder.findChildViewById(root, 2131362183);
                              if (ipButton != null) {
                                 missingId = 2131362188;
                                 TextView serverText = (TextView) ViewFinder.findChildViewById(root, 2131362188);
                                 if (serverText != null) {
                                    missingId = 2131362193;
                                    View divider = ViewFinder.findChildViewById(root, 2131362193);
                                    if (divider != null) {
                                       missingId = 2131362197;
                                       if ((ShapeableImageView) ViewFinder.findChildViewById(root, 2131362197) != null) {
                                          missingId = 2131362199;
                                          MaterialTextView ipText = (MaterialTextView) ViewFinder.findChildViewById(root, 2131362199);
                                          if (ipText != null) {
                                             missingId = 2131362200;
                                             if ((MaterialTextView) ViewFinder.findChildViewById(root, 2131362200) != null) {
                                                missingId = 2131362240;
                                                View timeButton = ViewFinder.findChildViewById(root, 2131362240);
                                                if (timeButton != null) {
                                                   missingId = 2131362241;
                                                   TextView timeText = (TextView) ViewFinder.findChildViewById(root, 2131362241);
                                                   if (timeText != null) {
                                                      missingId = 2131362242;
                                                      Group timeGroup = (Group) ViewFinder.findChildViewById(root, 2131362242);
                                                      if (timeGroup != null) {
                                                         missingId = 2131362309;
                                                         View speedView = ViewFinder.findChildViewById(root, 2131362309);
                                                         if (speedView != null) {
                                                            missingId = 2131362670;
                                                            if ((NestedScrollView) ViewFinder.findChildViewById(root, 2131362670) != null) {
                                                               missingId = 2131362671;
                                                               if ((ConstraintLayout) ViewFinder.findChildViewById(root, 2131362671) != null) {
                                                                  missingId = 2131362714;
                                                                  RecyclerView logList = (RecyclerView) ViewFinder.findChildViewById(root, 2131362714);
                                                                  if (logList != null) {
                                                                     missingId = 2131362851;
                                                                     View panelView = ViewFinder.findChildViewById(root, 2131362851);
                                                                     if (panelView != null) {
                                                                        // The panel view is wrapped in its own binding,
                                                                        // which T later reads for its confirm, close and
                                                                        // cancel controls.
                                                                        ConnectedPanelBinding panel = ConnectedPanelBinding.bind(panelView);
                                                                        missingId = 2131362872;
                                                                        MaterialTextView statusText = (MaterialTextView) ViewFinder.findChildViewById(root, 2131362872);
                                                                        if (statusText != null) {
                                                                           missingId = 2131362902;
                                                                           if ((ShapeableImageView) ViewFinder.findChildViewById(root, 2131362902) != null) {
                                                                              missingId = 2131362903;
                                                                              MaterialTextView protocolText = (MaterialTextView) ViewFinder.findChildViewById(root, 2131362903);
                                                                              if (protocolText != null) {
                                                                                 missingId = 2131362904;
                                                                                 if ((MaterialTextView) ViewFinder.findChildViewById(root, 2131362904) != null) {
                                                                                    ConstraintLayout layout = (ConstraintLayout) root;
                                                                                    // Reached only when every lookup succeeded; the
                                                                                    // nineteen arguments are the root layout plus the
                                                                                    // stored children and the panel binding.
                                                                                    this._binding = new FragmentConnectedBinding(layout, backButton, serverLabel, serverButton, durationLabel, flagImage, countryText, ipButton, serverText, divider, ipText, timeButton, timeText, timeGroup, speedView, logList, panel, statusText, protocolText);
                                                                                    return layout;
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

      // If, for example, the lookup for 2131362112 returned null, missingId is still 2131362112
      // and the message names that resource.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void J() {
      // Calls j(this) on both OpenVPNService.h0 and OpenVPNService.g0 before the view tree is torn
      // down.
      OpenVPNService.h0.j(this);
      OpenVPNService.g0.j(this);
      // Dialogs are dismissed here as well as in O, so none outlives the view.
      this.dismissDialogs();
      mCalled = true;
      FragmentConnectedBinding binding = this._binding;
      if (binding != null) {
         ViewGroup rootLayout = binding.root;
         if (rootLayout != null) {
            // Detaches all children from the bound root before the binding reference is dropped.
            rootLayout.removeAllViews();
         }
      }
      // Clearing the binding makes the null checks in T and J see no view instead of a detached
      // tree.
      this._binding = null;
   }

   @Override
   public final LayoutInflater L(Bundle savedInstanceState) {
      LayoutInflater inflater = super.L(savedInstanceState);
      // The clone keeps the inflater's settings but inflates against a FragmentContextWrapper, so
      // views get the fragment-scoped context.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final void O() {
      mCalled = true;
      // Dismisses dialogs, marks pendingNavigation and stops the monitor, so that P can later
      // decide whether to leave the screen.
      this.dismissDialogs();
      this.pendingNavigation = true;
      ConnectionMonitor monitor = this.connectionMonitor;
      if (monitor != null) {
         monitor.stop();
      }

   }

   @Override
   public final void P() {
      mCalled = true;
      ConnectionMonitor monitor = this.connectionMonitor;
      if (monitor != null) {
         DefaultDispatcher dispatcher = AppDispatchers.DEFAULT;
         // Restarts monitoring in a fresh scope on IoDispatcher via MonitorCoroutine, independent
         // of the fragment's own scope.
         CoroutineLauncher.launch(CoroutineLauncher.createScope(IoDispatcher.INSTANCE), null, new MonitorCoroutine(monitor, null), 3);
      }

      // Leave the screen if the VPN went down while paused
      if (!VpnState.isConnected() && !VpnState.isConnecting() && this.pendingNavigation) {
         // Cleared before popping so a later P call does not pop a second time.
         this.pendingNavigation = false;
         NavControllers.findNavController(this).popBackStack();
      }

      // Records the screen visit under a fixed name on every P call.
      ScreenUtils.logScreen("ConnectedFragment");
      // ResumeCoroutine runs in the scope from O_2.f(this) on each P call.
      CoroutineLauncher.launch(O_2.f(this), null, new ResumeCoroutine(this, null), 3);
   }

   @Override
   public final void T(View view) {
      Bundle arguments = this.f;
      // The flag defaults to false, so a missing bundle or missing key shows no ad.
      if (arguments != null && arguments.getBoolean("showAd", false)) {
         Bundle currentArguments = this.f;
         if (currentArguments != null) {
            // Removing the key means a later T call with the same arguments does not show the ad
            // again.
            currentArguments.remove("showAd");
         }

         AdCallback adCallback = new AdCallback(7);
         // The ad coroutine is launched only when androidx.activity.w_2.s returns false for
         // "connected_inter".
         if (!androidx.activity.w_2.s("connected_inter")) {
            CoroutineLauncher.launch(O_2.f(this), null, new ShowAdCoroutine(this, adCallback, null), 3);
         }
      }

      FragmentConnectedBinding binding = this._binding;
      if (binding != null) {
         ConnectedPanelBinding panel = binding.panel;
         if (panel != null) {
            View panelRoot = panel.root;
            if (panelRoot != null) {
               // Listener index 0 goes on the panel root, and indexes 1 to 7 are assigned to
               // specific controls further down.
               panelRoot.setOnClickListener(new ConnectedClickListener(this, 0));
            }
         }
      }

      FragmentConnectedBinding textBinding = this._binding;
      if (textBinding != null) {
         TextView serverText = textBinding.serverText;
         if (serverText != null) {
            // Sets selected state on the server text; the same is done below for the time and
            // status texts.
            serverText.setSelected(true);
         }
      }

      CoroutineLauncher.launch(O_2.f(this), null, new StartCoroutine(this, null), 3);
      FragmentConnectedBinding viewBinding = this._binding;
      if (viewBinding != null) {
         viewBinding.timeText.setSelected(true);
         viewBinding.statusText.setSelected(true);
         // Unlike the earlier checks, the panel is used here without a null test, relying on H
         // having always bound it.
         ConnectedPanelBinding panel = viewBinding.panel;
         ((MaterialButton) panel.confirmButton).setOnClickListener(new ConnectedClickListener(this, 1));
         ConnectedClickListener closeListener = new ConnectedClickListener(this, 2);
         ((ShapeableImageView) panel.closeIcon).setOnClickListener(closeListener);
         ConnectedClickListener cancelListener = new ConnectedClickListener(this, 3);
         ((MaterialButton) panel.cancelButton).setOnClickListener(cancelListener);
         ConnectedClickListener ipListener = new ConnectedClickListener(this, 4);
         viewBinding.ipButton.setOnClickListener(ipListener);
         ConnectedClickListener serverListener = new ConnectedClickListener(this, 5);
         viewBinding.serverButton.setOnClickListener(serverListener);
         ConnectedClickListener backListener = new ConnectedClickListener(this, 6);
         viewBinding.backButton.setOnClickListener(backListener);
         ConnectedClickListener timeListener = new ConnectedClickListener(this, 7);
         viewBinding.timeButton.setOnClickListener(timeListener);
      }

      // Back presses are routed to ConnectedCallback 3 through ScreenUtils.
      ScreenUtils.setBackHandler(this, new ConnectedCallback(this, 3));
      // AdsCoroutine and TrafficCoroutine start in the same O_2.f(this) scope as StartCoroutine,
      // after the listeners are in place.
      CoroutineLauncher.launch(O_2.f(this), null, new AdsCoroutine(this, null), 3);
      CoroutineLauncher.launch(O_2.f(this), null, new TrafficCoroutine(this, null), 3);
   }

   @Override
   public final Object generatedComponent() {
      // The first null check skips locking once the manager exists, and the second check inside
      // the lock stops two threads from both creating one.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Checking isInitialized before getValue keeps a holder that was never used from creating a
    * dialog only to dismiss it; dialogs are dismissed in the order rate, error, disconnect,
    * permission, connect, time added, server.
    */
   public final void dismissDialogs() {
      LazyValue rateDialog = this.rateDialog$delegate;
      if (rateDialog.isInitialized()) {
         Dialog dialog = (RateDialog) rateDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      LazyValue errorDialog = this.errorDialog$delegate;
      if (errorDialog.isInitialized()) {
         Dialog dialog = (ErrorDialog) errorDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      LazyValue disconnectDialog = this.disconnectDialog$delegate;
      if (disconnectDialog.isInitialized()) {
         // The disconnect holder yields a ConnectionReportDialog, handled through its BaseDialog
         // type.
         BaseDialog dialog = (ConnectionReportDialog) disconnectDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      LazyValue permissionDialog = this.permissionDialog$delegate;
      if (permissionDialog.isInitialized()) {
         BaseDialog dialog = (PermissionDialog) permissionDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      LazyValue connectDialog = this.connectDialog$delegate;
      if (connectDialog.isInitialized()) {
         Dialog dialog = (ConnectDialog) connectDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      LazyValue timeAddedDialog = this.timeAddedDialog$delegate;
      if (timeAddedDialog.isInitialized()) {
         Dialog dialog = (TimeAddedDialog) timeAddedDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      LazyValue serverDialog = this.serverDialog$delegate;
      if (serverDialog.isInitialized()) {
         Dialog dialog = (ServerDialog) serverDialog.getValue();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }

   /**
    * Builds the wrapper at most once from super.p(), so later calls from E, F and p are no-ops
    * once it exists.
    */
   public final void initContextWrapper() {
      if (this.viewComponentManager == null) {
         Context context = super.p();
         this.viewComponentManager = new FragmentContextWrapper(context, this);
         // Computed only at wrapper creation, so later context changes do not update it.
         this.hasInjectedContext = GetContextFix.isDisabled(super.p());
      }

   }

   public final void navigateFromConnected() {
      Destination destination = NavControllers.findNavController(this).getCurrentDestination();
      // Navigates only when the current destination has ID 2131362111; from any other destination,
      // or with none, nothing happens.
      if (destination != null && destination.id == 2131362111) {
         NavControllers.findNavController(this).navigate(2131361862, null);
      }

   }

   /**
    * timeAdded must be non-null because equals is called on it.
    */
   public final void showTimeAddedDialog(String timeAdded) {
      // Calling getValue creates the dialog on first use, so after this call dismissDialogs will
      // see the holder as initialized.
      TimeAddedDialog dialog = (TimeAddedDialog) this.timeAddedDialog$delegate.getValue();
      // A dialog already showing is left untouched, so repeated calls neither re-show it nor
      // change its text.
      if (dialog != null && !dialog.isShowing()) {
         dialog.show();
         // Only the exact string "30" sets the flag: "30" gives true, while "60" or " 30" give
         // false.
         dialog.thirtyMinutes = timeAdded.equals("30");
         l_2 binding = dialog.binding;
         if (binding != null) {
            TextView message = (TextView) binding.b;
            if (message != null) {
               Object[] formatArgs = {timeAdded};
               // The text is the string resource 2132017166 formatted with timeAdded as its single
               // argument, written only when the dialog's binding and its TextView are present.
               message.setText(dialog.context.getString(2132017166, formatArgs));
            }
         }
      }

   }

   @Override
   public final Context p() {
      // Returns null only when there is no base context and hasInjectedContext is false; otherwise
      // the wrapper is made if needed and returned.
      if (super.p() == null && !this.hasInjectedContext) {
         return null;
      } else {
         initContextWrapper();
         return this.viewComponentManager;
      }
   }
}
