/*
 * Checked failure of a request: Protocol uses the URL as the message and the IOException as the
 * cause.
 */
package luki.base;

/**
 * 网络或数据请求失败
 */
public class AppException extends Exception {
	private static final long serialVersionUID = 1L;

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
