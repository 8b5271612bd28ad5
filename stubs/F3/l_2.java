// Stand-in for the UMP consent SDK's ConsentForm (not served by any registry).
package F3;

public class l_2 {
}
