/*
 * Supplies the lazy initializers for SignInViewModel's email and password holders. Each constant
 * is passed to LazyKt.lazy, which calls invoke once, on the first read.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 builds the email holder, 1 the password holder.
 */
public final class SignInStringLiveDataFactory extends Lambda<MediatorLiveData<String>> implements Function0<MediatorLiveData<String>> {
    public static final SignInStringLiveDataFactory emailFactory = new SignInStringLiveDataFactory(0);
    public static final SignInStringLiveDataFactory passwordFactory = new SignInStringLiveDataFactory(1);
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;

    /**
     * Both yield a fresh, empty MediatorLiveData; other indices throw a NullPointerException.
     */
    @NotNull
    @Override
    public final MediatorLiveData<String> invoke() {
        switch (index) {
            // Both branches build the same type, so the index only separates valid constants from
            // invalid ones.
            case 0: return new MediatorLiveData<>();
            case 1: return new MediatorLiveData<>();
            default: throw null;
        }
    }

    public SignInStringLiveDataFactory(int index) {
        // Any int is accepted here; a bad index surfaces only when invoke runs.
        super(0);
        this.index = index;
    }
}
