// Stand-in for the UMP consent SDK's form loader (not served by any registry).
package app.ump;

public class FormLoader {
}
