// Stand-in for the UMP consent SDK's ConsentRequestParameters (not served by any registry).
package app.consentparams;

public class ConsentParameters {
}
