// Stand-in for Google Mobile Ads' search-ad parameters (not served by any registry).
package app.params;

public class AdParams {
    public Object query;
    public Object pubId;
    public Object mappver;
    public Object extras;
}
