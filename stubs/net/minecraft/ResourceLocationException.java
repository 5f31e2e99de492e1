// Stand-in for Minecraft's ResourceLocationException: thrown for an id with illegal characters.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ResourceLocationException(String message) {
        super(message);
    }
}
