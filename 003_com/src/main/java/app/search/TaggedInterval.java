/*
 * Aho-Corasick interval carrying a public tag string, which toString appends after "=".
 */
package app.search;

public class TaggedInterval extends org.ahocorasick.interval.Interval {

    //匹配内的种类tag
    public String tag;

    public TaggedInterval(int start, int end) {
        super(start, end);
    }

    @Override
    public String toString() {
        // An unset tag prints as "null".
        return super.toString() + "=" + tag;
    }

}
