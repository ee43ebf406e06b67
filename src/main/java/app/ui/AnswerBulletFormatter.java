/*
 * Singleton one-argument function that turns an Answer into one bullet line: a bullet, a space,
 * the answer body and a trailing newline.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Answer;

public final class AnswerBulletFormatter extends Lambda implements Function1 {
    public static final AnswerBulletFormatter INSTANCE = new AnswerBulletFormatter();

    public AnswerBulletFormatter() {
        // Arity 1 matches the Function1 contract.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Answer answer = (Answer) obj;
        Intrinsics.checkNotNullParameter(answer, "it");
        return "• " + answer.getBody() + "\n";
    }
}
