package unnamed;

import android.view.View;

import app.pdfscan.binding.BindingCommand;

/**
 * The click listener g.j.c.f.setOnClickCommand binds: id 0 (throttled binding) and id 1 both hand
 * the clicked view to the command.
 */
public final class CommandClickListener implements View.OnClickListener {
    public final int id;

    public final BindingCommand<View> command;

    @Override
    public final void onClick(View view) {
        command.execute(view);
    }

    public CommandClickListener(int i, BindingCommand<View> command) {
        super();
        this.id = i;
        this.command = command;
    }
}
