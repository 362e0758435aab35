package widget;

/** Hears that a text drawable's size changed. */
public interface TextSizeDelegate {

    void onTextSizeChange();
}
