package command;

/**
 * The arguments of a view command.
 */
public class ViewCommandArgs {
}
