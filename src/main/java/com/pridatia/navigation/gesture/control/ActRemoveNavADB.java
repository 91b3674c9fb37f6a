/*
 * Shows a screen of five buttons that onCreate binds, with this activity as their one click
 * listener, so onClick tells them apart by reference. Three buttons open links, and one copies a
 * text built from decoded parts to the clipboard. The last hands a share intent from
 * createShareIntent to a chooser; its text fills a decoded format string with string resources and
 * the same two links that the first two buttons open.
 */
package com.pridatia.navigation.gesture.control;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import unnamed.HostActivity;
import unnamed.ToastUtils;
import unnamed.SettingsKeys;
import unnamed.StringDecoder;
import unnamed.ProPreferenceWriter;
import androidx.appcompat.app.ActionBar;

public class ActRemoveNavADB extends HostActivity implements View.OnClickListener {

    public static final String infoText = StringDecoder.decode(-19186163409071L);
    /**
     * Built once at class load from a decoded base with the device's SDK_INT value appended as
     * decimal digits, so on an API 33 device the string ends in 33.
     */
    public static final String adbTutorialLink = StringDecoder.decode(-19392321839279L) + Build.VERSION.SDK_INT;

    public Button devSettingsButton;
    public Button installTutButton;
    public Button copyCommandButton;
    public Button videoButton;
    public Button sendButton;

    public final Intent createShareIntent() {
        final String text = StringDecoder.decode(-18314285047983L);
        // The format string receives eleven arguments in this order, so reordering them changes
        // where each resource and link lands in the shared text.
        return new Intent(StringDecoder.decode(-18580573020335L))
                .setType(StringDecoder.decode(-18696537137327L))
                .putExtra(StringDecoder.decode(-18743781777583L), getString(R.string.tut_mail_title))
                .putExtra(StringDecoder.decode(-18868335829167L), String.format(text, getString(R.string.tut_mail_video_desc), StringDecoder.decode(-18980004978863L), getString(R.string.hide_nav_requirements), getString(R.string.hide_nav_first_step), getString(R.string.tut_mail_link_desc), SettingsKeys.getSdkVersionKey(), getString(R.string.dld_adb_and_use), getString(R.string.tut_mail_link_desc), adbTutorialLink, getString(R.string.hide_nav_step_four), getString(R.string.hide_nav_step_four_2)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Compared by reference against the fields set in onCreate; a click from any other view
        // does nothing.
        if (v == devSettingsButton)
            ProPreferenceWriter.openLink(this, SettingsKeys.getSdkVersionKey());
        else if (v == installTutButton)
            ProPreferenceWriter.openLink(this, adbTutorialLink);
        else if (v == copyCommandButton) {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            // The copied text is four decoded parts joined in this order.
            String commandText = StringDecoder.decode(-17622795313327L)
                    .concat(StringDecoder.decode(-17708694659247L))
                    .concat(StringDecoder.decode(-17871903416495L))
                    .concat(StringDecoder.decode(-17880493351087L));
            ClipData clip = ClipData.newPlainText(StringDecoder.decode(-18056587010223L), commandText);
            int messageId;
            // getSystemService can return null; then nothing is copied and an error toast is shown
            // instead of the copied message.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                messageId = R.string.copied;
            } else
                messageId = R.string.error_try_again_later;
            ToastUtils.showLongToast(this, messageId);
        } else if (v == videoButton)
            ProPreferenceWriter.openLink(this, StringDecoder.decode(-18108126617775L));
        else if (v == sendButton) {
            // Wraps the intent in a chooser titled with the share-app string, so the user picks
            // the receiving app.
            startActivity(Intent.createChooser(createShareIntent(), getString(R.string.pref_share_app_title)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hide_nav_bar);

        devSettingsButton = findViewById(R.id.btn_dev_settings);
        installTutButton = findViewById(R.id.btn_install_adb_tut);
        copyCommandButton = findViewById(R.id.btnCopyCommand);
        videoButton = findViewById(R.id.btnVideo);
        sendButton = findViewById(R.id.btnSend);

        ToastUtils.setClickListeners(this, devSettingsButton,
                installTutButton, copyCommandButton, videoButton, sendButton);

        // The action bar may be absent, hence the null check before enabling the up arrow, which
        // onSupportNavigateUp turns into a back press.
        ActionBar toolbarController = getSupportActionBar();
        if (toolbarController != null) {
            toolbarController.setDisplayHomeAsUpEnabled(true);
            toolbarController.setDisplayShowHomeEnabled(true);
        }
    }
}
