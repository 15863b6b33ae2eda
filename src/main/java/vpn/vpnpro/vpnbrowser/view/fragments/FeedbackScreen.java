/*
 * Feedback form fragment with five reason checkboxes, a text field, a submit button and a second
 * button, wired for Hilt injection. Attaching creates a context wrapper and injects once.
 * onCreateView finds each required view and builds the binding, or throws naming the first view
 * that is missing. onViewCreated attaches listeners to the field, each checkbox and both buttons,
 * then registers a result observer. updateSubmitButton recomputes whether submit is allowed, and
 * because onDestroyView clears the binding, every use of the binding checks it for null first.
 */
package vpn.vpnpro.vpnbrowser.view.fragments;

import generated.GeneratedComponentHolder;

import feedback.CheckboxListener;
import feedback.ClickHandler;
import feedback.FeedbackInjector;
import feedback.ResultObserver;
import feedback.SearchTextWatcher;

import clicks.OnClickAction;

import layouts.ChooseServerBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import checks.Preconditions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import logging.Log2;

import utils.ActivityUtils;

import views.ViewFinder;

import dao.AddAppsShortCutsDao;

import analytics.Analytics;

public final class FeedbackScreen extends Fragment implements GeneratedComponentHolder {
    /**
     * Holds the views between onCreateView and onDestroyView and is null outside that window.
     */
    public ChooseServerBinding binding;
    public String savedText;
    /**
     * Created once by ensureContextWrapper and returned from getContext in place of the plain host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from ActivityUtils.isContextFixDisabled; when true, getContext keeps returning the
     * wrapper even after the host context has gone.
     */
    public boolean hasContextWrapper;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injectIfNecessary so injection runs once, although both onAttach overloads call it.
     */
    public boolean injected;

    public FeedbackScreen() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a different activity: if a wrapper already exists, the activity it
        // wraps must be the one passed in.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558527, container, false);
        // Each lookup first sets missingId to the id it is about to search for, so the throw at
        // the end names the first absent view; for example, if the third checkbox is missing, the
        // lookups stop there and the message names that checkbox.
        int missingId = 2131361981;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(root, 2131361981);
        if (materialButton != null) {
            missingId = 2131362064;
            MaterialCheckBox checkBoxFirst = (MaterialCheckBox) ViewFinder.findChildViewById(root, 2131362064);
            if (checkBoxFirst != null) {
                missingId = 2131362065;
                MaterialCheckBox checkBoxSecond = (MaterialCheckBox) ViewFinder.findChildViewById(root, 2131362065);
                if (checkBoxSecond != null) {
                    missingId = 2131362066;
                    MaterialCheckBox checkBoxThird = (MaterialCheckBox) ViewFinder.findChildViewById(root, 2131362066);
                    if (checkBoxThird != null) {
                        missingId = 2131362067;
                        MaterialCheckBox checkBoxFourth = (MaterialCheckBox) ViewFinder.findChildViewById(root, 2131362067);
                        if (checkBoxFourth != null) {
                            missingId = 2131362068;
                            MaterialCheckBox checkBoxFifth = (MaterialCheckBox) ViewFinder.findChildViewById(root, 2131362068);
                            if (checkBoxFifth != null) {
                                missingId = 2131362425;
                                View divider = ViewFinder.findChildViewById(root, 2131362425);
                                if (divider != null) {
                                    missingId = 2131362791;
                                    AppCompatButton submitButton = (AppCompatButton) ViewFinder.findChildViewById(root, 2131362791);
                                    if (submitButton != null) {
                                        missingId = 2131362793;
                                        EditText feedbackInput = (EditText) ViewFinder.findChildViewById(root, 2131362793);
                                        if (feedbackInput != null) {
                                            missingId = 2131362815;
                                            // These two TextViews must exist, but neither is
                                            // stored in the binding.
                                            if ((TextView) ViewFinder.findChildViewById(root, 2131362815) != null) {
                                                missingId = 2131362816;
                                                if ((TextView) ViewFinder.findChildViewById(root, 2131362816) != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) root;
                                                    binding = new ChooseServerBinding(layout, materialButton, checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth, checkBoxFifth, divider, submitButton, feedbackInput);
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

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; callbacks that arrive later find null and
        // skip their work.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context wrapper tied to it instead of the
        // bare host context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log2.logScreen("FeedbackScreen");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Analytics.logEvent("feedback_screen_onViewCreated", "Feedback screen onViewCreated() method called");

        ChooseServerBinding current = binding;
        if (current != null) {
            TextView input = (EditText) current.feedbackInput;
            if (input != null) {
                // The watcher here and the listeners below each receive this fragment; their
                // integer arguments are passed as they stand.
                input.addTextChangedListener(new SearchTextWatcher(0, this));
            }
        }

        // The five checkbox listeners are tagged 0 to 4 in checkbox order, first to fifth.
        current = binding;
        if (current != null) {
            ((MaterialCheckBox) current.checkBoxFirst).addOnCheckedStateChangedListener(new CheckboxListener(this, 0));
            ((MaterialCheckBox) current.checkBoxSecond).addOnCheckedStateChangedListener(new CheckboxListener(this, 1));
            ((MaterialCheckBox) current.checkBoxThird).addOnCheckedStateChangedListener(new CheckboxListener(this, 2));
            ((MaterialCheckBox) current.checkBoxFourth).addOnCheckedStateChangedListener(new CheckboxListener(this, 3));
            ((MaterialCheckBox) current.checkBoxFifth).addOnCheckedStateChangedListener(new CheckboxListener(this, 4));
        }

        current = binding;
        if (current != null) {
            View submitButton = (AppCompatButton) current.submitButton;
            if (submitButton != null) {
                submitButton.setOnClickListener(new OnClickAction(3, this));
            }
        }

        current = binding;
        if (current != null) {
            MaterialButton button = (MaterialButton) current.materialButton;
            if (button != null) {
                // This button is wired through a debounced click helper with a 1500 ms interval,
                // not through a plain click listener.
                AddAppsShortCutsDao.setDebouncedClickListener(button, 1500L, new ClickHandler(0, this));
            }
        }

        // Registers a ResultObserver built around this fragment, after all the view listeners are
        // in place.
        Log2.observe(this, new ResultObserver(this, 0));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and hasContextWrapper is false;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; the volatile field lets the unlocked check
        // see a finished manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Runs once: later calls keep the first wrapper even if the host context changes, which is
        // why onAttach(Activity) checks the activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasContextWrapper = ActivityUtils.isContextFixDisabled(super.getContext());
        }
    }

    private void injectIfNecessary() {
        if (!injected) {
            // The flag is set before the component is fetched, so a second attach skips injection.
            injected = true;
            ((FeedbackInjector) generatedComponent()).getClass();
        }
    }

    // Submit is enabled once any reason is checked or some feedback text is typed
    public final void updateSubmitButton() {
        // Evaluated as a short-circuit OR in checkbox order, and each term is false when the
        // binding or its view is null. Example: with no box checked and an empty field the result
        // is false, so submit is disabled at alpha 0.5; checking only the fourth box gives true
        // and alpha 1.0.
        ChooseServerBinding current;
        MaterialCheckBox checkBox;
        EditText input;
        CharSequence text;
        boolean hasFeedback = ((current = binding) != null && (checkBox = (MaterialCheckBox) current.checkBoxFirst) != null && checkBox.isChecked())
                || ((current = binding) != null && (checkBox = (MaterialCheckBox) current.checkBoxSecond) != null && checkBox.isChecked())
                || ((current = binding) != null && (checkBox = (MaterialCheckBox) current.checkBoxThird) != null && checkBox.isChecked())
                || ((current = binding) != null && (checkBox = (MaterialCheckBox) current.checkBoxFourth) != null && checkBox.isChecked())
                || ((current = binding) != null && (checkBox = (MaterialCheckBox) current.checkBoxFifth) != null && checkBox.isChecked())
                || ((current = binding) != null && (input = (EditText) current.feedbackInput) != null && (text = input.getText()) != null && text.length() > 0);

        current = binding;
        if (current != null) {
            View submitButton = (AppCompatButton) current.submitButton;
            if (submitButton != null) {
                // The enabled state and the alpha below are set from the same value, so a disabled
                // button is also drawn at half opacity.
                submitButton.setEnabled(hasFeedback);
            }
        }

        current = binding;
        if (current != null) {
            View submitButton = (AppCompatButton) current.submitButton;
            if (submitButton != null) {
                // Full opacity when feedback is present, half opacity when it is not, matching the
                // enabled state set above.
                submitButton.setAlpha(hasFeedback ? 1.0F : 0.5F);
            }
        }
    }
}
