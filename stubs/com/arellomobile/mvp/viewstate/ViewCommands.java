/*
 * Stand-in for Moxy (com.arellomobile:moxy, not served here): the part of its MVP runtime that this
 * app calls. Presenters get their view state from the registry (MoxyReflector, written in the app),
 * delegates create and bind presenters, and view states replay queued commands to attached views.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queue of commands a view state keeps; each command's strategy decides what stays queued.
 */
public class ViewCommands<View extends MvpView> {
    private final List<ViewCommand<View>> state = new ArrayList<>();
    private final Map<Class<? extends StateStrategy>, StateStrategy> strategies = new HashMap<>();

    public void beforeApply(ViewCommand<View> command) {
        getStrategy(command).beforeApply(state, command);
    }

    public void afterApply(ViewCommand<View> command) {
        getStrategy(command).afterApply(state, command);
    }

    public void reapply(View view) {
        for (ViewCommand<View> command : new ArrayList<>(state)) {
            command.apply(view);
            afterApply(command);
        }
    }

    private StateStrategy getStrategy(ViewCommand<View> command) {
        StateStrategy strategy = strategies.get(command.getStrategyType());
        if (strategy == null) {
            try {
                strategy = command.getStrategyType().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Unable to create state strategy: " + command.getStrategyType(), e);
            }
            strategies.put(command.getStrategyType(), strategy);
        }
        return strategy;
    }
}
