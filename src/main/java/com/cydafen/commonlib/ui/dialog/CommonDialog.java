/*
 * Builds AppCompatDialogs in code. A Builder collects the title, message, custom view, check box
 * and actions. build lays these out top to bottom in a padded vertical LinearLayout, with an
 * ActionDialog bar at the bottom. ViewBuilder and MessageBuilder differ from Builder only by
 * turning on autoDismiss for that bar. InputBuilder replaces the custom view with a fresh EditText
 * and wraps POSITIVE actions so the typed text reaches its callbacks first.
 */
package com.cydafen.commonlib.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.cydafen.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.action.ActionDialog;
import app.ui.dialog.action.ActionDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's centred dialog; its builders lay out a title, a message or view, and the action buttons. */
public class CommonDialog extends AppCompatDialog {
    public CommonDialog(Context context) {
        super(context);
    }

    /** Action callbacks run with the dialog; this builder leaves closing it to them. */
    public static class Builder {
        public final Context context;
        /** The title as a string resource; setTitle(CharSequence) takes text. */
        public int title;
        /**
         * A custom view placed under the message; build removes it from any current parent before
         * adding it.
         */
        public View view;
        public boolean cancelable = true;
        /** Four names for the same switch: any one set false keeps an outside touch from closing. */
        public boolean canceledOnTouchOutside = true, touchOutSideCancelable = true, cancelOutside = true, cancelOnTouchOutside = true;
        /** withOneChoice keeps only the first action; withCheckBox adds a check box under the message. */
        public boolean withOneChoice, withCheckBox, checkBoxChecked;
        /**
         * titleText takes precedence over the title resource; message is shown only when non-null.
         */
        CharSequence titleText, message;
        boolean fullScreen, autoDismiss;
        /**
         * Actions are kept in the order added, which is the order handed to the bar.
         */
        final List<ActionDialogBuilder> actions = new ArrayList<>();

        public Builder(Context context) { this.context = context; }

        /**
         * A resource id of 0 means no title, since build only resolves a non-zero id.
         */
        public Builder setTitle(int resId) { title = resId; return this; }

        public Builder setTitle(CharSequence text) { titleText = text; return this; }

        public Builder addTitle(int resId) { return setTitle(resId); }

        public Builder setMessage(int resId) { return setMessage(context.getText(resId)); }

        public Builder setMessage(CharSequence text) { message = text; return this; }

        public Builder setContent(CharSequence text) { return setMessage(text); }

        public Builder message(CharSequence text) { return setMessage(text); }

        public Builder setView(View v) { view = v; return this; }

        public Builder setContentView(View v) { return setView(v); }

        public View getCustomView() { return view; }

        public void setCustomView(View v) { view = v; }

        public Builder setContentCancelable(boolean b) { cancelable = b; return this; }

        /**
         * Sets only the first of the four outside-touch flags; the other three keep their values.
         */
        public Builder setTouchOutside(boolean b) { canceledOnTouchOutside = b; return this; }

        public Builder setFullScreen(boolean b) { fullScreen = b; return this; }

        /** A cancel button that calls the listener and closes the dialog. */
        public Builder setCancelAction(View.OnClickListener listener) {
            // Adds a NEGATIVE action labelled with the platform cancel string. When pressed, it
            // hands the listener null as its view and then dismisses the dialog.
            return addAction(android.R.string.cancel, ActionType.NEGATIVE, d -> {
                listener.onClick(null);
                d.dismiss();
                return Unit.INSTANCE;
            });
        }

        /**
         * Resolves the text and goes through the CharSequence overload. An override of that
         * overload, as in InputBuilder, therefore also sees actions given by resource id.
         */
        public Builder addAction(int resId, ActionType type, Function1<? super AppCompatDialog, Unit> callback) {
            return addAction(context.getText(resId), type, callback);
        }

        public Builder addAction(CharSequence text, ActionType type, Function1<? super AppCompatDialog, Unit> callback) {
            actions.add(ActionDialog.action(text, type, callback));
            return this;
        }

        public Builder addButton(CharSequence text, ActionType type, Function1<? super AppCompatDialog, Unit> callback) {
            return addAction(text, type, callback);
        }

        public Builder setPositive(int resId, ActionType type, Function1<? super AppCompatDialog, Unit> callback) {
            return addAction(resId, type, callback);
        }

        View content() { return view; }

        public CommonDialog create() { return build(); }

        /**
         * Each call makes a new dialog, with new title, message and check box views, from the
         * builder's current fields.
         */
        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = DensityUtil.Companion.dp2px(20f);
            root.setPadding(pad, pad, pad, 0);
            // For example, with title set to a string resource and titleText set to "Hello",
            // "Hello" is shown; with neither set, the title row is left out.
            CharSequence titleShown = titleText != null ? titleText : title != 0 ? context.getText(title) : null;
            if (titleShown != null) {
                TextView t = new TextView(context);
                t.setText(titleShown);
                t.setTextSize(18f);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(t);
            }
            if (message != null) {
                TextView m = new TextView(context);
                m.setText(message);
                m.setPadding(0, pad / 2, 0, 0);
                root.addView(m);
            }
            View content = content();
            if (content != null) {
                // A view can have only one parent, and addView throws if it already has one. A
                // view still attached from an earlier build is therefore detached first.
                if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
                root.addView(content);
            }
            if (withCheckBox) {
                CheckBox box = new CheckBox(context);
                box.setChecked(checkBoxChecked);
                // The box writes its state back into the builder, so checkBoxChecked follows the
                // user's choice while the dialog is shown.
                box.setOnCheckedChangeListener((b, checked) -> checkBoxChecked = checked);
                root.addView(box);
            }
            if (!actions.isEmpty()) {
                // withOneChoice passes a view of only the first action, so with three actions
                // added only the first button appears.
                ActionDialog bar = new ActionDialog(context, withOneChoice ? actions.subList(0, 1) : actions, autoDismiss);
                bar.setDialog(dialog);
                root.addView(bar.getView());
            }
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            // An outside touch closes the dialog only when it is cancelable and all four
            // outside-touch flags are true; any one false value turns it off.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside && touchOutSideCancelable
                    && cancelOutside && cancelOnTouchOutside);
            // The width always fills the window; the height fills it only in full-screen mode and
            // otherwise wraps the content.
            if (fullScreen) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            else dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }

    /** Its actions close the dialog after their callbacks. */
    public static class ViewBuilder extends Builder {
        public ViewBuilder(Context context) {
            super(context);
            autoDismiss = true;
        }
    }

    /** Its actions close the dialog after their callbacks. */
    public static class MessageBuilder extends Builder {
        public MessageBuilder(Context context) {
            super(context);
            autoDismiss = true;
        }
    }

    /** A one-line text field; a POSITIVE action first hands the text to both callbacks. */
    public static class InputBuilder extends Builder {
        /**
         * A value of 0 or less adds no length limit to the field.
         */
        public int maxLength;
        /** The text the field starts with. */
        public String lastStatus = "";
        public String hint;
        public Function1<? super String, Unit> confirmStatusCallback, inputCallback;
        /**
         * Set by content() during build, before any action button exists, and read when a POSITIVE
         * button is pressed.
         */
        EditText input;

        public InputBuilder(Context context) { super(context); }

        public void setInputText(String text) { lastStatus = text; }

        @Override
        View content() {
            input = new EditText(context);
            input.setSingleLine();
            input.setText(lastStatus);
            input.setHint(hint);
            if (maxLength > 0) input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            return input;
        }

        @Override
        public Builder addAction(CharSequence text, ActionType type, Function1<? super AppCompatDialog, Unit> callback) {
            if (type != ActionType.POSITIVE) return super.addAction(text, type, callback);
            // For example, with the field holding "abc", confirmStatusCallback and then
            // inputCallback each receive "abc". The original callback then runs with the dialog,
            // and its result is returned.
            return super.addAction(text, type, d -> {
                String value = input.getText().toString();
                if (confirmStatusCallback != null) confirmStatusCallback.invoke(value);
                if (inputCallback != null) inputCallback.invoke(value);
                return callback.invoke(d);
            });
        }
    }
}
