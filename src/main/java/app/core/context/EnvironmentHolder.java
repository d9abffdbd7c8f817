package app.core.context;

/**
 * Immutable wrapper holding one ToolbarActivity, fixed at construction.
 */
public final class EnvironmentHolder {

    public final ToolbarActivity environment;

    public EnvironmentHolder(ToolbarActivity environment) {
        this.environment = environment;
    }

}
