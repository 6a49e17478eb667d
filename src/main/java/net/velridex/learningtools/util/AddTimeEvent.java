package net.velridex.learningtools.util;

/**
 * EventBus event: the Id tells subscribers what Str and Str2 mean (1930 = the order was confirmed).
 */
public class AddTimeEvent {
    private int Id;
    private String Str;
    private String Str2;

    public AddTimeEvent(int id, String str, String str2) {
        Id = id;
        Str = str;
        Str2 = str2;
    }
}
