/*
 * Wraps a loaded list so it can be handed to BaseView.setData.
 */
package tsou.lib.bean;

import java.util.List;

/**
 * 异步请求的结果
 */
public class AsyncResult<T> {
	public List<T> list;

	public AsyncResult(List<T> list) {
		this.list = list;
	}
}
