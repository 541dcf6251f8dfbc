package app.search;

public class TaggedInterval extends org.ahocorasick.interval.a {

    //匹配内的种类tag
    public String tag;

    @Override
    public String toString() {
        // A null tag prints as "null" after the interval text.
        return super.toString() + "=" + tag;
    }

}
