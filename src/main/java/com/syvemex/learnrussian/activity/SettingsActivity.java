/*
 * Lists the reminder settings in a vertical list and keeps each entry's shown value in step with
 * stored preferences. onCreate builds the entries from PreferenceStore and hands them to a
 * GrammarListAdapter, which calls back into this activity to open the sound, interval and
 * notification-source dialogs. onCreate also registers a receiver for ACTION_UPDATE_SETTINGS. When
 * that broadcast arrives, the receiver rereads the preference for the given position, updates that
 * entry in place and refreshes the list. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.syvemex.learnrussian.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.GrammarListAdapter;
import codepro.GrammarMenuItem;
import codepro.GrammarMenuListener;
import codepro.IntervalSettingDialog;
import codepro.PreferenceStore;
import codepro.ReminderDialogFragment;
import codepro.SoundSettingDialog;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.customview.MyRecyclerView;
import com.syvemex.learnrussian.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements GrammarMenuListener {

    public static final String TAG = SettingsActivity.class.getName();
    private GrammarListAdapter settingsAdapter;
    private ArrayList<GrammarMenuItem> settingItems;
    private PreferenceStore prefsHelper;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * position_change is taken as the entry's index in settingItems. As createSettingItems builds
     * the list, the sound entry is 0 and the interval entry is 1.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if ("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS".equals(intent.getAction())) {
                int position = intent.getIntExtra("position_change", -1);

                GrammarMenuItem grammarMenuItem = settingItems.get(position);

                switch (position) {
                    case 0:
                        // The defaults mirror createSettingItems: when no value is stored, the
                        // first string of the matching resource array is shown.
                        grammarMenuItem.setValue(prefsHelper.getString("sound",
                                getResources().getStringArray(R.array.sound_show_notifi)[0]));
                        break;
                    case 1:
                        grammarMenuItem.setValue(prefsHelper.getString("time_interval",
                                getResources().getStringArray(R.array.time_show_notifi)[0]));
                        break;
                    case 3:
                        grammarMenuItem.setValue(prefsHelper.getString("notifi_from",
                                getResources().getStringArray(R.array.show_notifi_from)[0]));
                        break;
                }

                // The entry object was changed in place, so the whole list is redrawn to show the
                // new value.
                if (settingsAdapter != null)
                    settingsAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.item_nav_settings));

        MyRecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Must exist before createSettingItems runs, since that method reads every value from it.
        prefsHelper = new PreferenceStore(this);

        settingItems = new ArrayList<>();
        // Kept in a field so that the receiver and the adapter work on the same list object.
        settingItems.addAll(createSettingItems());

        settingsAdapter = new GrammarListAdapter(this, settingItems);
        // Passing this activity as listener lets the adapter trigger showSoundDialog,
        // showIntervalDialog and showNotifiFromDialog.
        settingsAdapter.setListener(this);

        recyclerView.setAdapter(settingsAdapter);

        AppController appController = AppController.getInstance();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        appController.showBannerAd(this, findViewById(R.id.adView_grammar));

        // Registered last, once settingItems, prefsHelper and settingsAdapter are set, because
        // onReceive reads all three.
        registerUpdateReceiver();
    }

    /**
     * Order matters: the sound entry is added first and the interval entry second, matching cases
     * 0 and 1 in the receiver's switch. When a preference is missing, the first string of its
     * resource array is shown.
     */
    private ArrayList<GrammarMenuItem> createSettingItems() {

        ArrayList<GrammarMenuItem> items = new ArrayList<>();

        String sound = prefsHelper.getString("sound",
                getResources().getStringArray(R.array.sound_show_notifi)[0]);

        String timeInterval = prefsHelper.getString("time_interval",
                getResources().getStringArray(R.array.time_show_notifi)[0]);

        GrammarMenuItem menuSound = new GrammarMenuItem(getString(R.string.settings_sound_title), sound);
        GrammarMenuItem menuInterval = new GrammarMenuItem(getString(R.string.settings_reminder_interval),
                timeInterval);

        items.add(menuSound);
        items.add(menuInterval);

        return items;
    }

    /**
     * Listens only for ACTION_UPDATE_SETTINGS. It must stay paired with unregisterUpdateReceiver
     * in onDestroy.
     */
    private void registerUpdateReceiver() {
        if (updateReceiver != null) {
            IntentFilter itFilter = new IntentFilter("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
            registerReceiver(updateReceiver, itFilter);
        }
    }

    private void unregisterUpdateReceiver() {
        if (updateReceiver != null)
            unregisterReceiver(updateReceiver);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each dialog is shown in a fresh transaction and added under its own class's TAG.
     */
    @Override public void showSoundDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        SoundSettingDialog settingDialog = new SoundSettingDialog();
        settingDialog.show(ft, SoundSettingDialog.TAG);
    }

    @Override public void showIntervalDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        IntervalSettingDialog intervalDialog = new IntervalSettingDialog();
        intervalDialog.show(ft, IntervalSettingDialog.TAG);
    }

    @Override public void showNotifiFromDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ReminderDialogFragment reminderDialog = new ReminderDialogFragment();
        reminderDialog.show(ft, ReminderDialogFragment.TAG);
    }

    /**
     * Unregisters before super.onDestroy. The anonymous receiver holds a reference to this
     * activity, so it must stop getting broadcasts once the activity goes away.
     */
    @Override protected void onDestroy() {
        unregisterUpdateReceiver();
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
