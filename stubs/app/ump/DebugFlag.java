// Stand-in for the UMP consent SDK's debug flags (not served by any registry).
package app.ump;

public enum DebugFlag {
    PREVIEWING_DEBUG_MESSAGES
}
