package tools.uncommon;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Ties a field to its clear icon (shown while the field has text; a tap empties it) and to the
 * form's button, enabled only while both fields have text.
 */
public class TextChangedHelper {

    public static void addTextChangeListener(final EditText field, final ImageView clearIcon, final EditText partner,
                                             final Button submit) {
        clearIcon.setVisibility(field.length() > 0 ? View.VISIBLE : View.GONE);
        submit.setEnabled(field.length() > 0 && partner.length() > 0);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field.setText("");
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                submit.setEnabled(s.length() > 0 && partner.length() > 0);
            }
        });
    }
}
