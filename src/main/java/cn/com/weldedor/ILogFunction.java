/*
 * Declares a logging hook that takes a tag and a message and returns an int.
 */
package cn.com.weldedor;

public interface ILogFunction {
    int output(String strTag, String strMsg);
}
