package app.math;

import f5.X_2;
import o6.E_2;
import o6.F_2;

/**
 * Library members of CompatUtils (androidx.core TypefaceCompat, Room, DataStore, Kotlin time and
 * lazy internals under invented names), moved out unchanged; nothing in the build calls them.
 */
public abstract class CompatUtilsLibrary {

  /**
   * Returns a best matched Font from font families.
   *
   * @param families list of Fonts to match the weight and style
   * @param style weight and italic information represented in bit flags.
   */
  public androidx.core.provider.FontsContractCompat.FontInfo findBestMatch(androidx.core.provider.FontsContractCompat.FontInfo[] families, int style) {
    c7.d_2 scorer = new c7.d_2(10);
    // Weight counts double and an italic mismatch adds only 1, so weight decides. For example,
    // target 700 against a regular 400 font scores |400-700|*2+0 = 600.
    int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
    boolean targetItalic = (style & Typeface.ITALIC) != 0;
    androidx.core.provider.FontsContractCompat.FontInfo bestFont = null;
    int bestScore = Integer.MAX_VALUE;
    for (androidx.core.provider.FontsContractCompat.FontInfo font : families) {
      int score = Math.abs(font.getWeight() - targetWeight) * 2 + (font.isItalic() == targetItalic ? 0 : 1);
      // The comparison is strict, so among equal scores the first font wins; an empty array
      // returns null.
      if (bestFont == null || bestScore > score) {
        bestFont = font;
        bestScore = score;
      }
    }
    return bestFont;
  }

  public static volatile J1.d_2 sFontFactory;

  public static volatile J1.c sFontLoader;


  public static final void closeAndAddSuppressed(X0.c statement,
      Throwable e) {
    // With no pending error, a failure from close propagates. With one, the close failure is
    // attached to it as suppressed, so the caller rethrows the original error.
    try {
      if (statement != null) {
        if (e == null) {
          statement.close();
          return;
        }
        try {
          statement.close();
        } catch (Throwable suppressed) {
          SchemaReader.addSuppressed(e, suppressed);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static final long packOverflowDuration(long rawValue) {
    // Static reads keep the duration classes initialized.
    int companionValue = q8.a_2.d;
    int jvmValue = q8.b_2.a;
    // Shifts the value left and sets the low bit. For example, raw 5 gives 11.
    return (rawValue << 1) + 1L;
  }

  public static final long durationOfMillis(long value) {
    // Inside about ±4.6e12 ms, the value times 1,000,000 still fits the nanosecond range. For
    // example, 1000 ms becomes 1e9 ns and is stored as 2e9. Outside that range, the value is
    // clamped and stored as milliseconds.
    return (-4611686018426L <= value && value < 4611686018427L) ? durationOfNanos(
        value * 1000000) : packOverflowDuration(kotlin.ranges.RangesKt.coerceIn(value, -4611686018427387903L, 4611686018427387903L));
  }

  public static final long durationOfNanos(long value) {
    // Static reads keep the duration classes initialized.
    int companionValue = q8.a_2.d;
    int jvmValue = q8.b_2.a;
    // The low bit stays 0, so 3 ns is stored as 6.
    return value << 1;
  }

  public static kotlin.Lazy createStrategy(kotlin.LazyThreadSafetyMode callbackType, kotlin.jvm.functions.Function0 runnable) {
    kotlin.Lazy strategy;
    // Ordinals follow LazyThreadSafetyMode: 0 SYNCHRONIZED, 1 PUBLICATION, 2 NONE. Both hand-built
    // implementations start holding UNINITIALIZED_VALUE, so the first get runs the initializer.
    int ordinal = callbackType.ordinal();
    if (ordinal == 0) {
      strategy = kotlin.LazyKt.lazy(runnable);
    } else if (ordinal == 1) {
      kotlin.SafePublicationLazyImpl created = new kotlin.SafePublicationLazyImpl();
      created.a = runnable;
      created.b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      strategy = created;
    } else if (ordinal == 2) {
      kotlin.UnsafeLazyImpl created = new kotlin.UnsafeLazyImpl();
      created.a = runnable;
      created.b = kotlin.UNINITIALIZED_VALUE.INSTANCE;
      strategy = created;
    } else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    return strategy;
  }

  public static m0.b_2 createDataStore(String name, X_2 serializer) {
    m0.a_2 produceMigrations = m0.a_2.i;
    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    kotlinx.coroutines.scheduling.DefaultIoScheduler ioDispatcher = kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE;
    // A supervisor job lets one failed child coroutine fail without cancelling the store's whole
    // scope.
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    kotlinx.coroutines.scheduling.DefaultIoScheduler scheduler = ioDispatcher;
    scheduler.getClass();
    kotlinx.coroutines.internal.ContextScope scope = (kotlinx.coroutines.internal.ContextScope) CoroutineScopeKt.CoroutineScope(scheduler.plus(job));
    Intrinsics.checkNotNullParameter(name, "name");
    return new m0.b_2(name, serializer, produceMigrations, scope);
  }

  public static V0.i_2 readTableInfo(X0.a_2 connection,
      String tableName) {
    try {
      Intrinsics.checkNotNullParameter(connection, "connection");
      X0.c statement =
          connection.T("PRAGMA table_info(`" + tableName + "`)");
      Map columns;
      try {
        // The first step both tests for rows and moves onto the first one, which is why the loop
        // below is do-while; a table with no columns yields an empty map.
        if (statement.N()) {
          int nameIndex = StatementUtils.columnIndex(statement, "name");
          int typeIndex = StatementUtils.columnIndex(statement, "type");
          int notNullIndex = StatementUtils.columnIndex(statement, "notnull");
          int pkIndex = StatementUtils.columnIndex(statement, "pk");
          int defaultValueIndex = StatementUtils.columnIndex(statement, "dflt_value");
          kotlin.collections.builders.MapBuilder builder = new kotlin.collections.builders.MapBuilder();
          do {
            String name = statement.k(nameIndex);
            String type = statement.k(typeIndex);
            boolean notNull = statement.B(notNullIndex) != 0;
            int primaryKeyPosition = (int) statement.B(pkIndex);
            // A SQL NULL default stays null rather than becoming text.
            String defaultValue = statement.K(defaultValueIndex) ? null
                : statement.k(defaultValueIndex);
            builder.put(name,
                new V0.f_2(name, type, notNull, primaryKeyPosition, defaultValue, 2));
          } while (statement.N());
          columns = builder.build();
        } else {
          columns = MapsKt.emptyMap();
        }
      } catch (Throwable e) {
        closeAndAddSuppressed(statement, e);
        throw e;
      }
      statement.close();

      X0.c statement2 =
          connection.T("PRAGMA foreign_key_list(`" + tableName + "`)");
      java.util.Set foreignKeys;
      try {
        int idIndex = StatementUtils.columnIndex(statement2, "id");
        int seqIndex = StatementUtils.columnIndex(statement2, "seq");
        int tableIndex = StatementUtils.columnIndex(statement2, "table");
        int onDeleteIndex = StatementUtils.columnIndex(statement2, "on_delete");
        int onUpdateIndex = StatementUtils.columnIndex(statement2, "on_update");
        // All foreign-key rows are read first, and reset rewinds the statement for the second pass
        // below.
        List resultColumns = SchemaReader.readForeignKeyRows(statement2);
        statement2.reset();
        kotlin.collections.builders.SetBuilder builder2 = new kotlin.collections.builders.SetBuilder();
        while (statement2.N()) {
          // A key with several columns has one row per column; only its seq 0 row starts a key,
          // and the from/to lists gather every earlier-read row with the same id.
          if (statement2.B(seqIndex) != 0) {
            continue;
          }
          int id = (int) statement2.B(idIndex);
          List from = new ArrayList<>();
          List to = new ArrayList<>();
          List matching = new ArrayList<>();
          for (Object next : (Iterable) resultColumns) {
            if (((V0.e_2) next).a == id) {
              matching.add(next);
            }
          }
          for (Object next : matching) {
            V0.e_2 row = (V0.e_2) next;
            from.add(row.c);
            to.add(row.d);
          }
          builder2.add(new V0.g_2(statement2.k(tableIndex),
              statement2.k(onDeleteIndex),
              statement2.k(onUpdateIndex),
              from, to));
        }
        foreignKeys = kotlin.collections.SetsKt.build(builder2);
      } catch (Throwable e) {
        closeAndAddSuppressed(statement2, e);
        throw e;
      }
      statement2.close();

      X0.c statement3 =
          connection.T("PRAGMA index_list(`" + tableName + "`)");
      java.util.Set indices;
      try {
        int nameIndex2 = StatementUtils.columnIndex(statement3, "name");
        int originIndex = StatementUtils.columnIndex(statement3, "origin");
        int uniqueIndex = StatementUtils.columnIndex(statement3, "unique");
        // When any of these columns is missing, the index set is returned as null (unknown).
        if (nameIndex2 == -1 || originIndex == -1 || uniqueIndex == -1) {
          indices = null;
        } else {
          kotlin.collections.builders.SetBuilder builder3 = new kotlin.collections.builders.SetBuilder();
          boolean complete = true;
          while (statement3.N()) {
            // Only indices with origin "c", made by CREATE INDEX, are read; those from UNIQUE or
            // PRIMARY KEY constraints are skipped.
            if (!"c".equals(statement3.k(originIndex))) {
              continue;
            }
            V0.h_2 index = SchemaReader.readIndex(connection,
                statement3.k(nameIndex2),
                statement3.B(uniqueIndex) == 1);
            if (index == null) {
              // One unreadable index makes the whole index set unknown.
              complete = false;
              break;
            }
            builder3.add(index);
          }
          indices = complete ? kotlin.collections.SetsKt.build(builder3) : null;
        }
      } catch (Throwable e) {
        closeAndAddSuppressed(statement3, e);
        throw e;
      }
      statement3.close();
      return new V0.i_2(tableName, columns, foreignKeys, indices);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked exceptions leave without being declared.
      throw sneakyThrow(thrown);
    }
  }

  public static Executor sequentialExecutor(Executor delegate,
      F_2 strategy) {
    // getClass fails fast on a null delegate.
    delegate.getClass();
    // E_2.INSTANCE is returned as it is; any other delegate is wrapped with the strategy.
    return delegate == E_2.INSTANCE ? delegate : new Y8.M_2(delegate,
        strategy);
  }

  public static final long durationOfUnit(int value, kotlin.time.DurationUnit unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // For units up to SECONDS, an int converted to nanoseconds always fits. For example, 2 s gives
    // 2e9 ns, stored as 4e9. Larger units go through durationOfScaled.
    return unit.compareTo(kotlin.time.DurationUnit.SECONDS) <= 0
        ? durationOfNanos(kotlin.time.DurationUnitKt.convertDurationUnit(value, unit,
            kotlin.time.DurationUnit.NANOSECONDS)) : durationOfScaled(value, unit);
  }

  public static final long durationOfScaled(long value, kotlin.time.DurationUnit unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // This is the largest nanosecond value expressed in the given unit. For minutes it is about
    // 76,861,433, and values within plus or minus that convert exactly to nanoseconds.
    long edgeScaledValue =
        kotlin.time.DurationUnitKt.convertDurationUnit(4611686018426999999L, kotlin.time.DurationUnit.NANOSECONDS, unit);
    // Beyond the edge, the value is converted to milliseconds, clamped, and packed with the low
    // bit set.
    return (-edgeScaledValue <= value && value <= edgeScaledValue) ? durationOfNanos(
        kotlin.time.DurationUnitKt.convertDurationUnit(value, unit, kotlin.time.DurationUnit.NANOSECONDS)) : packOverflowDuration(
        kotlin.ranges.RangesKt.coerceIn(
            kotlin.time.DurationUnit.MILLISECONDS.a.convert(value, unit.a), -4611686018427387903L, 4611686018427387903L));
  }

}
