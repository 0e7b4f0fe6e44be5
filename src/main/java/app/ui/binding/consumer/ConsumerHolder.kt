package app.ui.binding.consumer

/**
 * 返回值消费者持有者
 */
class ConsumerHolder<T>(var consumer: Callback<T>)
