/*
 * Click handler that steps the text alignment through a three-state cycle kept in the activity: 0
 * is center, 1 is right and 2 is left. Each click moves one step, swaps the button icon and
 * applies the same gravity to the text input and the preview textView. ConfirmTextListener later
 * copies that gravity from the input.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixlero.photo.editor.FightBattlePhotoEditor.R;
import com.ixlero.photo.editor.FightBattlePhotoEditor.activity.AddTextActivity;

public class TextAlignToggleListener implements View.OnClickListener {
    public final AddTextActivity activity;
    public final TextView textView;

    public TextAlignToggleListener(AddTextActivity addTextActivity, TextView textView) {
        this.activity = addTextActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Only one branch runs per click, so a state set inside a branch never triggers the next
        // branch. For example, from 2 a click sets 0 and centers both views; a stored value
        // outside 0 to 2 changes nothing.
        if (AddTextActivity.getAlignment(this.activity) == 0) {
            AddTextActivity.setAlignment(this.activity, 1);
            AddTextActivity.getAlignButton(this.activity).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_alignright));
            AddTextActivity.getTextInput(this.activity).setGravity(Gravity.RIGHT);
            this.textView.setGravity(Gravity.RIGHT);
        } else if (AddTextActivity.getAlignment(this.activity) == 1) {
            AddTextActivity.getAlignButton(this.activity).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_alignleft));
            AddTextActivity.getTextInput(this.activity).setGravity(Gravity.LEFT);
            this.textView.setGravity(Gravity.LEFT);
            AddTextActivity.setAlignment(this.activity, 2);
        } else if (AddTextActivity.getAlignment(this.activity) == 2) {
            AddTextActivity.setAlignment(this.activity, 0);
            AddTextActivity.getAlignButton(this.activity).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_aligncenter));
            AddTextActivity.getTextInput(this.activity).setGravity(Gravity.CENTER);
            this.textView.setGravity(Gravity.CENTER);
        }
    }
}
