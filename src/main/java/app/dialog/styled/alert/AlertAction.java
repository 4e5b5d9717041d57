package app.dialog.styled.alert;

/** What a button of a {@link StyledAlert} does. */
public interface AlertAction {
    void onAction();
}
