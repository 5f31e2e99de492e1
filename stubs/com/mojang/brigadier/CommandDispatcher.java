// Stand-in for Brigadier's CommandDispatcher: keeps the command tree and runs typed lines against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Walks the tree word by word (literals first, then arguments), checking each node's requirement,
     * and runs the command of the node the line ends on.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') {
                    throw error("Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
                }
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException parseError = null;
            // Takes the first usable child that parses, trying literals before arguments.
            // Brigadier parses every relevant child and keeps the best result, so with several
            // argument children the chosen one can differ.
            for (CommandNode<S> child : ordered(node)) {
                if (!child.canUse(source)) {
                    continue;
                }
                reader.setCursor(start);
                try {
                    if (child.parse(reader, arguments)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    if (parseError == null) {
                        parseError = e;
                    }
                }
            }
            if (next == null) {
                if (parseError != null) {
                    throw error(parseError.getMessage(), input, start);
                }
                throw error("Unknown or incomplete command", input, start);
            }
            node = next;
        }
        if (node == root || node.getCommand() == null) {
            throw error("Unknown or incomplete command", input, input.length());
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private List<CommandNode<S>> ordered(CommandNode<S> node) {
        List<CommandNode<S>> result = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode) {
                result.add(child);
            }
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode)) {
                result.add(child);
            }
        }
        return result;
    }

    private static CommandSyntaxException error(String message, String input, int cursor) {
        int at = Math.min(cursor, input.length());
        // Brigadier shows at most the ten characters before the cursor, after "...", and nothing
        // after the marker; this stub shows the whole prefix and then the rest of the line.
        return new CommandSyntaxException(message + " at position " + at + ": " + input.substring(0, at) + "<--[HERE]"
                + input.substring(at));
    }
}
