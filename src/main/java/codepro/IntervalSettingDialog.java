/*
 * Lets the user pick a reminder interval from a string array, with the value stored under
 * "time_interval" preselected. Choosing an option saves its text, closes the dialog, broadcasts
 * the settings-update action with position_change set to 1, and runs ReminderScheduler.schedule
 * again.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnrussian.R;

public class IntervalSettingDialog extends DialogFragment {

    public static final String TAG = IntervalSettingDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.settings_reminder_interval));

        final String[] options = getActivity().getResources().getStringArray(R.array.time_show_notifi);
        // With nothing stored, the first option is the default. A stored value that matches no
        // option also leaves position 0 selected.
        String activeOption = new PreferenceStore(getActivity()).getString("time_interval", getResources().getStringArray(R.array.time_show_notifi)[0]);
        int selectedPosition = 0;
        for (int i = 0; i < options.length; i++) {
            if (activeOption.equals(options[i])) {
                selectedPosition = i;
                break;
            }
        }
        builder.setSingleChoiceItems(options, selectedPosition, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The option text itself is stored, not its index, which is why the preselection
                // above compares strings.
                new PreferenceStore(getActivity()).putString("time_interval",
                        options[which]);

                dialog.cancel();
                dialog.dismiss();
                Intent intent = new Intent("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
                // The extra is 1 here and 0 in SoundSettingDialog, which sends the same action.
                intent.putExtra("position_change", 1);
                getActivity().sendBroadcast(intent);
                // Scheduling runs after the new value has been written, so it can read the updated
                // interval.
                new ReminderScheduler().schedule(getActivity());
            }
        });

        return builder.create();
    }
}
