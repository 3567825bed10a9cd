package solver;

import java.util.LinkedHashMap;

/** One linear relation: the sum of each variable times its coefficient equals constant. */
public final class Row {

    public final LinkedHashMap<Variable, Integer> terms = new LinkedHashMap<>();
    public int constant;

    /** Records a <= b + margin as a - b + slack = margin, with slack >= 0. */
    public final Row lowerThan(Variable a, Variable b, Variable slack, int margin) {
        return relation(a, b, slack, 1, margin);
    }

    /** Records a >= b + margin as a - b - slack = margin, with slack >= 0. */
    public final Row greaterThan(Variable a, Variable b, Variable slack, int margin) {
        return relation(a, b, slack, -1, margin);
    }

    private Row relation(Variable a, Variable b, Variable slack, int slackSign, int margin) {
        terms.merge(a, 1, Integer::sum);
        terms.merge(b, -1, Integer::sum);
        terms.merge(slack, slackSign, Integer::sum);
        constant = margin;
        return this;
    }
}
