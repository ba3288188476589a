/*
 * Checked-change listener on the settings screen that passes each new checked state of the toggle
 * to MemberPrefs.setChkSelState, with the activity as context.
 */
package net.jalnevio.member.app;

import android.widget.CompoundButton;

import net.jalnevio.member.util.MemberPrefs;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingCheckedListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        MemberPrefs.setChkSelState(this.activity, isChecked);
    }
}
