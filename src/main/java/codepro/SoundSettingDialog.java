/*
 * Lets the user pick a notification sound option, with the value stored under "sound" preselected.
 * A tap saves the chosen text, closes the dialog, and broadcasts the settings-update action with
 * position_change set to 0. Unlike the interval dialog, it does not call ReminderScheduler.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnrussian.R;

public class SoundSettingDialog extends DialogFragment {

    public static final String TAG = SoundSettingDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.settings_sound_title));

        final String[] options = getActivity().getResources().getStringArray(R.array.sound_show_notifi);
        // Falls back to the first option when nothing is stored. A stored value that matches no
        // option leaves index 0 checked, as in the interval dialog.
        String activeOption = new PreferenceStore(getActivity()).getString("sound", getResources().getStringArray(R.array.sound_show_notifi)[0]);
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
                // Saves the option text rather than its index, so the comparison above can find it
                // on the next opening.
                new PreferenceStore(getActivity()).putString("sound",
                        options[which]);
                dialog.cancel();
                dialog.dismiss();
                Intent intent = new Intent("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
                intent.putExtra("position_change", 0);
                getActivity().sendBroadcast(intent);
            }
        });

        return builder.create();
    }
}
