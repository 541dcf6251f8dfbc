/*
 * Password entry that inflates its own layout into this frame and keeps the text field found
 * there. Its text is read as a string, and reset and clear both empty it. submit only hides the
 * keyboard, through the input method service and the field's window token.
 */
package view.wifi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selvovo.rapid.drill.R;

/**
 * Password entry of the Wi-Fi detail pages.
 */
public class WifiPasswordView extends FrameLayout {
    private final EditText editText;

    public WifiPasswordView(Context context) {
        this(context, null);
    }

    public WifiPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated layout a child of this view, so the id lookup below
        // finds the field inside it.
        LayoutInflater.from(context).inflate(R.layout.wifi_edit_password, this, true);
        editText = findViewById(R.id.et_wifi_password);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /** Empties the input, e.g. after a wrong password. */
    public void reset() {
        editText.setText("");
    }

    public void clear() {
        reset();
    }

    /** Ends the entry: the keyboard goes away. */
    public void submit() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
