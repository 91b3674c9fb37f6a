/*
 * Shows the feedback note as an alert dialog. newInstance stores the stamp in the arguments,
 * onCreateDialog reads it back through getStamp into the message, and the positive button calls
 * sendMail, which opens a mail app with the contact address and subject.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pridatia.navigation.gesture.control.R;
import androidx.appcompat.app.AlertDialog;

/**
 * The feedback note: shows the text with the date stamp stored for this mail, and OK opens the
 * mail app with the contact address and subject.
 */
public class TextDialog extends BaseDialogFragment {

    public static final String ARG_STAMP = "stamp";

    public static TextDialog newInstance(String stamp) {
        TextDialog dialog = new TextDialog();
        Bundle args = new Bundle();
        args.putString(ARG_STAMP, stamp);
        dialog.setArguments(args);
        return dialog;
    }

    public String getStamp() {
        // requireArguments throws if the fragment has no arguments, so create instances through
        // newInstance.
        return requireArguments().getString(ARG_STAMP);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.feedback_t)
                .setMessage(getString(R.string.feedback_d, getStamp()))
                .setPositiveButton(R.string.okay, (dialog, which) -> sendMail())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void sendMail() {
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO).setData(Uri.parse(getString(R.string.contact_mail_uri)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject_text));
        try {
            // With no mail app to handle ACTION_SENDTO, a toast replaces the crash.
            startActivity(mailIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(requireContext(), R.string.no_mail_client_installed);
        }
    }
}
