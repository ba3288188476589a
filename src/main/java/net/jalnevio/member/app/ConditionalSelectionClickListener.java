package net.jalnevio.member.app;

import android.view.View;
import android.widget.RadioButton;

import net.jalnevio.member.domain.ConditionalSelection;

class ConditionalSelectionClickListener implements View.OnClickListener {
    private final RadioButton button;
    final MyPhotosShowsActivity activity;

    ConditionalSelectionClickListener(MyPhotosShowsActivity paramMyPhotosShowsActivity, RadioButton button2)
    {
        this.activity = paramMyPhotosShowsActivity;
        this.button = button2;
    }

    public void onClick(View paramView)
    {
        ((RadioButton)paramView).setChecked(true);
        ((RadioButton)paramView).setSelected(true);
        ((RadioButton)paramView).setFocusable(true);
        // The clicked view's tag is both the map key and the index into conditions, so it must be
        // an Integer position.
        this.activity.selectedValues.put(""+paramView.getTag(), ((ConditionalSelection)this.activity.conditions.get((Integer)paramView.getTag())).getTypeCode());

        
        // The label is keyed by the tag of the button given at construction and stores that
        // button's text.
        this.activity.selectedLabels.put(this.button.getTag()+"", this.button.getText().toString());
        
    }
}
