/*
 * Fragment that shows whether pro features are enabled and runs the license check behind that
 * status. onViewCreated binds the views, and onResume resets them to a "checking" state before
 * calling checkLicense(false). That call posts a 4-second timeout, then either reports success at
 * once because the last success is under 5 seconds old, or connects a RemoteServiceClient whose
 * callback lands in onLicenseResult. onLicenseResult cancels the timeout, updates FlagHolder flags
 * and picks the icon, texts and button visibility. onPause unbinds the client and drops the
 * pending timeout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pridatia.navigation.gesture.control.R;

public class ProFeaturesFragment extends Fragment {

    public static final String PREFS_KEY = StringDecoder.decode(-47648911679663L);
    /**
     * Static, so it is shared by every instance. It is set only on the success path of
     * onLicenseResult. Its initial 0 makes the first check always reach the service, because 0 +
     * 5000 is below any current time.
     */
    public static long lastCheckTime;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    /**
     * Gates every view update in the result paths and in onResume. It is saved in and restored
     * from the instance state.
     */
    public boolean checkEnabled = true;
    /**
     * Replaced by a new client on each check that reaches the service. onPause unbinds only the
     * latest one.
     */
    public RemoteServiceClient licenseCheck;
    public TextView proFeaturesStatus;
    public TextView licenseStatusDetails;
    public Button proFeaturesButton;
    public ProgressBar progressBar;
    public ImageView statusImage;
    public RelativeLayout licenseDetailsLayout;

    public ProFeaturesFragment() {
        // The timeout retries with restart true, which posts no further timeout, so there is at
        // most one retry per check. The retry runs only when isAdded() holds.
        this.timeoutRunnable = this::retryCheck;
        this.handler = new Handler();
    }

    private void retryCheck() {
        if (isAdded()) {
            checkLicense(true);
        }
    }

    /**
     * Builds the entity key by joining config entries 21 and 50 in that order, then opens the
     * store listing for the store that resolveStore picks.
     */
    private void onProButtonClick(View v) {
        // The decoded values are not used.
        new String(Base64.decode(StringDecoder.decode(-47120630702255L), Base64.DEFAULT));
        new String(Base64.decode(StringDecoder.decode(-47245184753839L), Base64.DEFAULT));
        new String(Base64.decode(StringDecoder.decode(-47524357628079L), Base64.DEFAULT));
        ConfigStrings config = ConfigStrings.getInstance();
        String entityKey = config.get(21).concat(config.get(50));
        ProPreferenceWriter.openStoreListing(requireContext(), entityKey, ProPreferenceWriter.resolveStore(requireContext()));
    }

    private void onLicenseResult(int licenseStatusCode, int resultType, int errorCode, boolean restart) {

        // Cancels the pending timeout first, so a result that arrives in time does not also
        // trigger the retry.
        this.handler.removeCallbacks(this.timeoutRunnable);

        int resIconId;
        int statusResId;
        int detailsResId;
        int buttonVisibility;

        // Success is the else branch, taken when resultType is 161 or errorCode is 256. For
        // example, resultType 162 with errorCode 256 counts as success.
        if (resultType != 161 && errorCode != 256) {
            resIconId = R.drawable.ic_error_black_24dp;
            statusResId = R.string.pro_features_disabled_title;
            // For resultType 162 the error code picks the message. Codes 7 and 8 show the button;
            // 291, 561 and every other code hide it.
            if (resultType == 162) {
                // Read once before any flags change below, so the migration decisions use the
                // flags as they were on entry.
                boolean hasPendingFlags = Bits.hasFlag(33280, FlagHolder.getDefault().getFlags());
                if (errorCode == 7) {
                    if (hasPendingFlags) {
                        ProfileManager.migrateAllProfiles(requireContext());
                    }
                    FlagHolder.getDefault().addFlags(560);
                    FlagHolder.getDefault().removeFlags(24576);
                    detailsResId = R.string.pref_pro_version_desc;
                    buttonVisibility = View.VISIBLE;
                } else if (errorCode != 8) {
                    if (errorCode == 291) {
                        FlagHolder.getDefault().addFlags(2064);
                        FlagHolder.getDefault().removeFlags(1050624);
                        detailsResId = R.string.pro_key_license_not_checkable_title;
                    } else if (errorCode == 561) {
                        if (hasPendingFlags) {
                            ProfileManager.migrateAllProfiles(requireContext());
                        }
                        FlagHolder.getDefault().addFlags(6688);
                        FlagHolder.getDefault().removeFlags(17424);
                        detailsResId = R.string.pro_key_not_licensed;
                    } else {
                        FlagHolder.getDefault().addFlags(2056);
                        FlagHolder.getDefault().removeFlags(1048584);
                        // Any other code falls here, and its number is shown in the formatted
                        // message further down.
                        detailsResId = R.string.pro_key_check_failed_with_error;
                    }
                    buttonVisibility = View.GONE;
                } else {
                    if (hasPendingFlags) {
                        ProfileManager.migrateAllProfiles(requireContext());
                    }
                    FlagHolder.getDefault().addFlags(4768);
                    FlagHolder.getDefault().removeFlags(1064960);
                    detailsResId = R.string.pro_key_invalid_signature_title;
                    buttonVisibility = View.VISIBLE;
                }
            } else {
                // Result types other than 161 and 162 change no flags. Code 9 gets its own
                // message; the rest get the generic message with the code.
                if (errorCode == 9) {
                    detailsResId = R.string.err_start_service_denied;
                } else {
                    detailsResId = R.string.pro_key_check_failed_with_error;
                }
                buttonVisibility = View.GONE;
            }
        } else {
            // Recording the time lets checkLicense skip the service for the next 5000 ms.
            lastCheckTime = System.currentTimeMillis();
            FlagHolder.getDefault().addFlags(24704);
            FlagHolder.getDefault().removeFlags(33328);

            // This restart is the value the service callback passes, not the argument given to
            // checkLicense.
            if (restart) {
                // The intent is passed to startActivity only when a service intent is found.
                Intent serverIntent = RemoteServiceClient.findServiceIntent(getContext());
                if (serverIntent != null) {
                    this.startActivity(serverIntent);
                }
            }

            statusResId = R.string.pro_features_enabled_title;
            resIconId = R.drawable.ic_done_black_24dp;
            // -1 means no details, so the details layout keeps the hidden state set in onResume.
            detailsResId = -1;
            buttonVisibility = View.GONE;
        }

        // Flag changes and profile migrations above happen even when the fragment is detached;
        // only the view updates are skipped.
        if (this.checkEnabled && this.isAdded()) {
            this.progressBar.setVisibility(View.GONE);
            this.proFeaturesStatus.setText(statusResId);
            this.statusImage.setImageResource(resIconId);
            this.statusImage.setVisibility(View.VISIBLE);
            this.proFeaturesButton.setVisibility(buttonVisibility);
            if (detailsResId != -1) {
                TextView licenseDetails = this.licenseStatusDetails;
                // Only the generic failure string takes a format argument. For example, errorCode
                // 42 produces that message with "42" filled in.
                if (detailsResId == R.string.pro_key_check_failed_with_error) {
                    licenseDetails.setText(this.getString(detailsResId, Integer.toString(errorCode)));
                } else {
                    licenseDetails.setText(detailsResId);
                }

                this.licenseDetailsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate. If the key is absent, checkEnabled keeps its default of true.
        if (savedInstanceState != null && savedInstanceState.containsKey(StringDecoder.decode(-47107745800367L))) {
            this.checkEnabled = savedInstanceState.getBoolean(StringDecoder.decode(-47107745800367L));
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.n_tut_overlay_perm_xiaomi, container, false);
    }

    /**
     * Unbinding and removing the timeout here means no retry runs while paused; onResume starts a
     * fresh check.
     */
    @Override
    public synchronized void onPause() {
        if (this.licenseCheck != null) {
            this.licenseCheck.unbind(this.requireContext());
        }

        this.handler.removeCallbacks(this.timeoutRunnable);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the views to the in-progress state before the check, so stale results are not
        // shown meanwhile.
        if (this.checkEnabled) {
            this.proFeaturesStatus.setText(R.string.checking_pro_features);
            this.statusImage.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.licenseDetailsLayout.setVisibility(View.GONE);
            this.proFeaturesButton.setVisibility(View.GONE);
        }

        // Flags 1040 are cleared before every check, whether or not the views are updated.
        FlagHolder.getDefault().removeFlags(1040);
        this.checkLicense(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(StringDecoder.decode(-47107745800367L), this.checkEnabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.proFeaturesStatus = view.findViewById(R.id.tvProFeaturesStatus);
        this.progressBar = view.findViewById(R.id.license_progressbar);
        this.licenseStatusDetails = view.findViewById(R.id.tvLicenseStatusDetails);
        this.proFeaturesButton = view.findViewById(R.id.btn_getProFeatures);
        this.licenseDetailsLayout = view.findViewById(R.id.layout_license_details);
        this.statusImage = view.findViewById(R.id.imgVStatus);
        this.proFeaturesButton.setOnClickListener(this::onProButtonClick);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only the first call, with restart false, posts the 4000 ms timeout. For example, with
     * lastCheckTime 10000 a call at 13000 sees 15000 > 13000 and shows "enabled" without the
     * service, while a call at 16000 connects.
     */
    public final synchronized void checkLicense(boolean restart) {
        if (!restart) {
            this.handler.postDelayed(this.timeoutRunnable, 4000);
        }

        long currentTime = lastCheckTime + 5000;


        if (currentTime > System.currentTimeMillis()) {
            if (this.checkEnabled && isAdded()) {
                this.progressBar.setVisibility(View.GONE);
                this.proFeaturesStatus.setText(R.string.pro_features_enabled_title);
                this.statusImage.setImageResource(R.drawable.ic_done_black_24dp);
                this.statusImage.setVisibility(View.VISIBLE);
                this.proFeaturesButton.setVisibility(View.GONE);
            }
        }
        else  {
            Context context = requireContext();
            this.licenseCheck = new RemoteServiceClient(context);
            // The service's result is passed unchanged to onLicenseResult; the final argument 1
            // goes to connect as given.
            this.licenseCheck.connect((licenseStatusCode, resultType, errorCode, restart1) ->
                    this.onLicenseResult(licenseStatusCode, resultType, errorCode, restart1),
                    1);
        }
    }

    /**
     * Returns this so calls can be chained. A value restored in onCreate from saved state
     * overrides it.
     */
    public ProFeaturesFragment setCheckEnabled(boolean enabled) {
        this.checkEnabled = enabled;
        return this;
    }
}
