/*
 * Rebuilds notification and survey models from a Parcel, with one creator instance per kind.
 * Fields are read by position, so each case must follow the writer's order exactly; one mismatch
 * shifts every later read. Nested objects are read in place by a new creator of the nested kind
 * rather than through readParcelable, so they must have been written inline as well. These are a
 * notification's promocode, a survey's questions and a question's answers.
 */
package ru.mibetec.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import ru.mibetec.base.model.money.Money;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.client.model.notification_center.local.Notification;
import ru.mibetec.client.model.notification_center.local.NotificationCategory;
import ru.mibetec.client.model.notification_center.local.NotificationPromocode;
import ru.mibetec.model.survey.local.Survey;
import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * Merged Parcelable creator: the kind picks the class, and each kind reads the fields in the order
 * that class's writeToParcel wrote them.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {

    /**
     * Picks the class to build and to allocate; kinds other than 12, 13, 14, 18, 19 and 20 throw
     * IllegalArgumentException in both methods.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        switch (kind) {
            case 12: {
                long id = in.readLong();
                String title = in.readString();
                String body = in.readString();
                String imageUrl = in.readString();
                String categoryId = in.readString();
                // An int flag comes before the promocode: 0 means none, and any other value means
                // its fields follow.
                NotificationPromocode promocode =
                        in.readInt() == 0 ? null : (NotificationPromocode) new ParcelCreator(14).createFromParcel(in);
                return (T) new Notification(id, title, body, imageUrl, categoryId, promocode);
            }
            case 13:
                return (T) new NotificationCategory(in.readString());
            case 14: {
                String value = in.readString();
                Float discountPercent = in.readInt() == 0 ? null : in.readFloat();
                // May be null if the writer stored a null Money.
                Money discountAmount = in.readParcelable(Money.class.getClassLoader());
                LocalDateTime startDate = (LocalDateTime) in.readSerializable();
                LocalDateTime endDate = (LocalDateTime) in.readSerializable();
                // The form type is stored by its constant name, and valueOf throws on a name this
                // enum does not have.
                OrderFormType orderFormType = in.readInt() == 0 ? null : OrderFormType.valueOf(in.readString());
                return (T) new NotificationPromocode(value, discountPercent, discountAmount, startDate, endDate, orderFormType);
            }
            case 18: {
                // A count comes before the questions; a count of 0 gives an empty survey.
                int size = in.readInt();
                List<SurveyQuestion> questions = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    questions.add((SurveyQuestion) new ParcelCreator(20).createFromParcel(in));
                }
                return (T) new Survey(questions);
            }
            case 19:
                // Java evaluates arguments left to right, so this is the read order: an int, three
                // strings, then an int where only 1 means true.
                return (T) new SurveyAnswer(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() == 1);
            case 20: {
                int id = in.readInt();
                String code = in.readString();
                String title = in.readString();
                int size = in.readInt();
                List<SurveyAnswer> answers = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    answers.add((SurveyAnswer) new ParcelCreator(19).createFromParcel(in));
                }
                SurveyQuestion question = new SurveyQuestion(id, code, title, answers);
                // The selection is stored as an index into answers, which is why the answers are
                // read first. Any negative value means none, 2 selects the third answer, and an
                // index past the end throws.
                int selected = in.readInt();
                question.setSelectedAnswer(selected >= 0 ? answers.get(selected) : null);
                return (T) question;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (kind) {
            case 12:
                return (T[]) new Notification[size];
            case 13:
                return (T[]) new NotificationCategory[size];
            case 14:
                return (T[]) new NotificationPromocode[size];
            case 18:
                return (T[]) new Survey[size];
            case 19:
                return (T[]) new SurveyAnswer[size];
            case 20:
                return (T[]) new SurveyQuestion[size];
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
