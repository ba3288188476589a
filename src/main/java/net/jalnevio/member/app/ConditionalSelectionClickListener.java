/*
 * Click handler for a radio button in the photo-shows filter that marks the button checked and
 * records the chosen condition in the activity's shared selection maps.
 */
package net.jalnevio.member.app;

import android.view.View;
import android.widget.RadioButton;

class ConditionalSelectionClickListener implements View.OnClickListener {
    private final RadioButton button;
    final MyPhotosShowsActivity activity;

    ConditionalSelectionClickListener(MyPhotosShowsActivity activity, RadioButton button)
    {
        this.activity = activity;
        this.button = button;
    }

    public void onClick(View view)
    {
        ((RadioButton)view).setChecked(true);
        ((RadioButton)view).setSelected(true);
        ((RadioButton)view).setFocusable(true);
        // The clicked view's tag must be an Integer. It indexes the activity's conditions list,
        // and its text form keys selectedValues; for example, tag 2 stores the type code of
        // conditions.get(2) under the key "2".
        this.activity.selectedValues.put(""+view.getTag(), this.activity.conditions.get((Integer)view.getTag()).getTypeCode());

        
        // The label comes from the button given at construction, not from the clicked view, and is
        // keyed by that button's tag as text.
        this.activity.selectedLabels.put(this.button.getTag()+"", this.button.getText().toString());
        
    }
}
