package app.search;

/**
 * @Description 占位
 */
public class EmptyHolder {

}
