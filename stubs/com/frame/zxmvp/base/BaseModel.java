package com.frame.zxmvp.base;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.frame.zxmvp.integration.IRepositoryManager;

/**
 * Stand-in for the zxmvp framework's model base: gives each model the application's repository
 * manager, through which it obtains the Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager = BaseApplication.getInstance().getAppComponent().repositoryManager();
}
