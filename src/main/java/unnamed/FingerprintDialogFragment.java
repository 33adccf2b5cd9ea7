/*
 * Shows a fingerprint prompt dialog backed by a FingerprintViewModel shared with the host
 * activity. onCreate fetches that model, observes its error-message and touch-hint values and
 * reads two theme colors. onCreateDialog builds the dialog from the model's info, and onResume
 * resets the model state and posts the touch-sensor hint. Cancelling posts TRUE to the model's
 * cancelled value, and onDestroyView drops pending work on mainHandler. The model's values are
 * created lazily, so each place here that uses one first checks for null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotro.messages.R;

public class FingerprintDialogFragment extends BaseDialogFragment {
    public int primaryColor;
    public final ResetErrorRunnable resetErrorRunnable = new ResetErrorRunnable(this, (byte) 5);
    public int secondaryColor;
    /**
     * Bound to the main looper, so posted work runs on the UI thread. It is emptied in
     * onDestroyView.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FingerprintViewModel viewModel;
    public ImageView iconView;
    public TextView errorView;

    @Override
    public final void onDestroyView() {
        called = true;
        // A null token removes every pending callback and message, so nothing posted earlier
        // reaches the views after they are destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        called = true;
        FingerprintViewModel stateModel = viewModel;
        // previousState is zeroed before setState(1), so each resume starts the model from 0.
        stateModel.previousState = 0;
        stateModel.setState(1);
        FingerprintViewModel hintModel = viewModel;
        String hint = getString(R.string.fingerprint_dialog_touch_sensor);
        LiveValue touchHint = hintModel.touchHint;
        if (touchHint == null) {
            touchHint = new LiveValue();
            hintModel.touchHint = touchHint;
        }
        FingerprintViewModel.post(touchHint, hint);
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        KeyInputEvent info = viewModel.info;
        String title = info != null ? info.title : null;
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        View view = LayoutInflater.from(params.context).inflate(R.layout.fingerprint_dialog_layout, null);
        TextView subtitleView = view.findViewById(R.id.fingerprint_subtitle);
        if (subtitleView != null) {
            KeyInputEvent subtitleInfo = viewModel.info;
            String subtitle = subtitleInfo != null ? subtitleInfo.subtitle : null;
            if (TextUtils.isEmpty(subtitle)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
        }
        TextView descriptionView = view.findViewById(R.id.fingerprint_description);
        if (descriptionView != null) {
            descriptionView.setVisibility(View.GONE);
        }
        iconView = view.findViewById(R.id.fingerprint_icon);
        errorView = view.findViewById(R.id.fingerprint_error);
        FingerprintViewModel fingerprintViewModel = viewModel;
        String negativeButtonText;
        KeyInputEvent info2 = fingerprintViewModel.info;
        // When info is missing, the key code is 0. Otherwise, if the special flag is set, the
        // negative button shows the device-credential password text instead of the text carried in
        // info.
        int defaultKeyCode = info2 != null ? AppHelpers.getKeyCodeOrDefault(info2, fingerprintViewModel.credentialFlags) : 0;
        if (AppHelpers.isSpecialFlagSet(defaultKeyCode)) {
            negativeButtonText = getString(R.string.confirm_device_credential_password);
        } else {
            negativeButtonText = info2 != null ? info2.negativeButtonText : null;
        }
        CancelClickListener cancelListener = new CancelClickListener(this);
        params.negativeButtonText = negativeButtonText;
        params.negativeButtonListener = cancelListener;
        params.view = view;
        Dialog dialog = builder.create();
        // Taps outside the dialog never cancel it, so they cannot trigger onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Resolves a theme attribute to a color. resolveAttribute leaves a resource id in
     * typedValue.data, and obtainStyledAttributes reads the attribute back from it. Returns 0 when
     * the context or activity is missing, and also when no color is found.
     */
    public final int getThemeColor(int attrResId) {
        Context context = getContext();
        Context activity = getActivity();
        if (context == null || activity == null) {
            Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.");
            return 0;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        TypedArray typedArray = activity.obtainStyledAttributes(typedValue.data, new int[]{attrResId});
        int color = typedArray.getColor(0, 0);
        // The TypedArray must be recycled once the color has been read.
        typedArray.recycle();
        return color;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FingerprintViewModel model = viewModel;
        LiveValue cancelled = model.cancelled;
        if (cancelled == null) {
            cancelled = new LiveValue();
            model.cancelled = cancelled;
        }
        FingerprintViewModel.post(cancelled, Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {

            // The view model is shared with the host activity
            ViewModelLookup provider = new ViewModelLookup(
                    activity.getViewModelStore(),
                    activity.getDefaultViewModelProviderFactory(),
                    activity.getDefaultViewModelCreationExtras());
            // The key string matches ViewModelProvider's default key, so this returns the same
            // instance the activity gets from an unkeyed lookup.
            KotlinClassRef modelClass = ClassRefs.forClass(FingerprintViewModel.class);
            String canonicalName = modelClass.getQualifiedName();
            // A class with no qualified name cannot be a ViewModel. In that case viewModel stays
            // unset and the theme colors below are not read either.
            if (canonicalName == null) {
                Logger3.log("Local and anonymous classes can not be ViewModels");
                return;
            }
            FingerprintViewModel model = (FingerprintViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            viewModel = model;
            LiveValue errorMessage = model.errorMessage;
            if (errorMessage == null) {
                errorMessage = new LiveValue();
                model.errorMessage = errorMessage;
            }
            // Both observers use this fragment as their lifecycle owner, with tag 0 for the error
            // message and 1 for the touch hint.
            errorMessage.observe(this, new FingerprintStateObserver(this, (byte) 0));
            FingerprintViewModel hintModel = viewModel;
            LiveValue touchHint = hintModel.touchHint;
            if (touchHint == null) {
                touchHint = new LiveValue();
                hintModel.touchHint = touchHint;
            }
            touchHint.observe(this, new FingerprintStateObserver(this, (byte) 1));
        }
        primaryColor = getThemeColor(ThemeAttrs.colorPrimary());
        secondaryColor = getThemeColor(android.R.attr.textColorSecondary);
    }
}
