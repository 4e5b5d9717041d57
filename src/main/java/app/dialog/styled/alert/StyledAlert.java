/*
 * A fluent Builder collects texts, colour and icon resource ids, cancelability and two button
 * actions. show() then builds a fresh Dialog from custom_dialog_layout, applies those values to
 * its views and displays it. Each button is wired through bind(): a button with no action is
 * hidden, and otherwise a click dismisses the dialog and then runs the action. The layout's third
 * button is always hidden.
 */
package app.dialog.styled.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.vpn.R;

/**
 * A dialog in the app's style (custom_dialog_layout): icon, coloured title, message and two buttons.
 */
public class StyledAlert {

    public static class Builder {
        private final Context context;
        private CharSequence title = "";
        private CharSequence message = "";
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * The colour fields hold resource ids, not colour values. The header and accent ids are
         * resolved with getColor in show(), while the two button ids are applied as background
         * resources.
         */
        private int headerColor = R.color.colorPrimary;
        private int positiveColor = R.color.green;
        private int negativeColor = R.color.red;
        private int accentColor = R.color.blue;
        private int icon = R.drawable.ic_launcher;
        private boolean cancelable = true;
        /**
         * While an action is null, its button is hidden in show(). Setting the action is what
         * makes a button appear; setting its text alone is not enough.
         */
        private AlertAction positiveAction;
        private AlertAction negativeAction;

        /**
         * Reads the ok and cancel strings at once, so both buttons have text even if their setters
         * are never called.
         */
        public Builder(Context context) {
            this.context = context;
            this.positiveText = context.getString(R.string.ok);
            this.negativeText = context.getString(R.string.cancel);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The resource is resolved now, not when the dialog is shown.
         */
        public Builder setTitleRes(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int message) {
            return setMessage(context.getString(message));
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setHeaderColor(int colorRes) {
            this.headerColor = colorRes;
            return this;
        }

        public Builder setPositiveButtonColor(int colorRes) {
            this.positiveColor = colorRes;
            return this;
        }

        public Builder setNegativeButtonColor(int colorRes) {
            this.negativeColor = colorRes;
            return this;
        }

        public Builder setAccentColor(int colorRes) {
            this.accentColor = colorRes;
            return this;
        }

        public Builder setIcon(int drawableRes) {
            this.icon = drawableRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveAction(AlertAction action) {
            this.positiveAction = action;
            return this;
        }

        public Builder setNegativeAction(AlertAction action) {
            this.negativeAction = action;
            return this;
        }

        /**
         * Every call creates and shows a new Dialog from the builder's current values, so calling
         * it twice shows two dialogs. Context.getColor needs API level 23 or later.
         */
        public Dialog show() {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.custom_dialog_layout);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_dialog_background);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(cancelable);
            ((ImageView) dialog.findViewById(R.id.image_dialog)).setBackgroundResource(icon);
            TextView titleView = dialog.findViewById(R.id.text_titulo);
            titleView.setText(title);
            titleView.setTextColor(context.getColor(headerColor));
            TextView messageView = dialog.findViewById(R.id.text_msg);
            messageView.setText(message);
            messageView.setLinkTextColor(context.getColor(accentColor));
            // The positive action binds to btn_okay and the negative action to btn_cancel. Each
            // button is hidden on its own when its action is null.
            bind(dialog, (Button) dialog.findViewById(R.id.btn_okay), positiveText, positiveColor, positiveAction);
            bind(dialog, (Button) dialog.findViewById(R.id.btn_cancel), negativeText, negativeColor, negativeAction);
            dialog.findViewById(R.id.btn_neutro).setVisibility(View.GONE);
            dialog.show();
            return dialog;
        }

        private void bind(final Dialog dialog, Button button, CharSequence text, int colorRes, final AlertAction action) {
            if (action == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // The colour id becomes the button's background and replaces whatever background the
            // layout gave it.
            button.setBackgroundResource(colorRes);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so the dialog is already closing when the action
                    // runs, even if the action throws.
                    dialog.dismiss();
                    action.onAction();
                }
            });
        }
    }
}
