// Stand-in for the UMP consent SDK's consent requester (not served by any registry).
package app.ump;

public class ConsentRequester {
}
