/*
 * A mutable holder for a blocking call's reply, filled through setData and read with getData.
 */
package qrom.component.wup.apiv2;

/**
 * Holds the reply a blocking call hands back.
 */
public class WupResult<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
