package codepro;

/**
 * Stand-in for the crash-reporting kit MainActivity starts, which no registry here serves. It
 * reports nothing.
 */
public class StartupKit {
}
