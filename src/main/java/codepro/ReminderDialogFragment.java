/*
 * Shows a single-choice dialog of reminder source options with the option stored in preferences
 * marked. Picking an option saves it, closes the dialog and broadcasts a settings update.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnrussian.R;

public class ReminderDialogFragment extends DialogFragment {

    // TAG
    public static final String TAG = ReminderDialogFragment.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.settings_reminder_from));

        // Options from resources
        final String[] choices = getActivity().getResources().getStringArray(R.array.show_notifi_from);

        // Open from preferences and read option
        final PreferenceStore preference = new PreferenceStore(getActivity());
        // If nothing is stored, the first option in the array is the default.
        String activeOption = preference.getString("notifi_from", getResources().getStringArray(R.array.show_notifi_from)[0]);

        // Stays 0 when the stored value matches no option, so the first option is checked; for
        // example, a stored value no longer in the array shows option 0 selected.
        int choiceSelected = 0;
        for (int i = 0; i < choices.length; i++) {
            String choice = choices[i];
            if (activeOption.equals(choice)) {
                choiceSelected = i;
                break;
            }
        }

        builder.setSingleChoiceItems(choices, choiceSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The chosen text itself is stored, not its index, which is why the lookup above
                // compares strings.
                preference.putString("notifi_from", choices[which]);

                // Cancel and dismiss dialog
                dialog.cancel();
                dialog.dismiss();

                // Broadcast the changes
                Intent intent = new Intent("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
                // The broadcast carries position_change set to 3 for the receiver of this action.
                intent.putExtra("position_change", 3);
                getActivity().sendBroadcast(intent);
            }
        });
        return builder.create();
    }
}
