package com.frame.zxmvp.di.component;

import com.frame.zxmvp.integration.IRepositoryManager;

/** Stand-in for the zxmvp framework's dependency graph: only the repository manager is used. */
public interface AppComponent {
    IRepositoryManager repositoryManager();
}
