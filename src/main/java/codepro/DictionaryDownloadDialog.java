/*
 * Shows a single-choice list of dictionary apps with nothing preselected. Tapping an entry takes
 * the package name at the same index from a second string array, hands it to AppController's
 * openAppInStore, and closes the dialog.
 */
package codepro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.utils.AppController;

public class DictionaryDownloadDialog extends DialogFragment {

    public static final String TAG = DictionaryDownloadDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.download_russian_app));

        final String[] options = getActivity().getResources().getStringArray(R.array.russian_dict);
        // Passing -1 as the checked item leaves every option unchecked, so each tap is a fresh
        // choice.
        builder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped index is used directly in the package-name array. Both arrays must
                // therefore list their entries in the same order, and this one must be at least as
                // long as the options.
                String[] packageNames = getActivity().getResources().getStringArray(R.array.russian_dict_packagename);
                AppController.getInstance().openAppInStore(packageNames[which]);
                dialog.cancel();
                dialog.dismiss();
            }
        });

        return builder.create();
    }
}
