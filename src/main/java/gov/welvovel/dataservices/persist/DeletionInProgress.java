/*
 * Tracks, as a JPA entity, how far the multi-stage deletion of one deleted map object has
 * progressed. The stage starts at the first enum constant (EventLog) and advances one constant per
 * nextStage call, through ChennelRelations, ExtendedData and Messages, until Done. The stage is
 * stored by name, and the linked deleted-object record is loaded eagerly with it.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.mapobject.IDeletedMapObject;
import gov.welvovel.api.persist.IPersistable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * Tracks the stage a deletion of a MapObject has reached.
 *
 */
@Entity
public class DeletionInProgress implements IPersistable {


    /**
     * Declaration order defines the deletion sequence, because nextStage steps by ordinal.
     */
    public enum Stage {

        EventLog,
        ChennelRelations,
        ExtendedData,
        Messages,
        Done;

        /**
         * Returns the constant after the given one. Called with Done, index 5 is past the end and
         * values() throws ArrayIndexOutOfBoundsException.
         */
        public static Stage nextStage(Stage currentStage) {
            int nextStage = currentStage.ordinal() + 1;
            return Stage.values()[nextStage];
        }
    }

    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Integer id;

    /**
     * Stored as the constant's name, so reordering constants leaves stored rows valid, but
     * renaming a constant stops older rows from matching.
     */
    @Enumerated(EnumType.STRING)
    private Stage stage = Stage.values()[0];

    /**
     * Eager fetch means the deleted-object record is already populated when a DeletionInProgress
     * is loaded.
     */
    @OneToOne(fetch = FetchType.EAGER, targetEntity = DeletedMapObject.class)
    private IDeletedMapObject deletedMapObject;


    protected DeletionInProgress() {

    }


    public DeletionInProgress(IDeletedMapObject deletedMapObject) {
        this.deletedMapObject = deletedMapObject;
    }

    @Override
    public int getId() {
        return id == null ? NULL_ID : id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public boolean isDone() {
        return stage == Stage.Done;
    }

    public IDeletedMapObject getDeletedMapObject() {
        return deletedMapObject;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Mutates this instance's stage in place and returns the new value.
     */
    public Stage nextStage() {
        stage = Stage.nextStage(stage);
        return stage;
    }

    @Override
    public String toString() {
        return "DeletionInProgress{" +
                "deletedMapObject=" + deletedMapObject +
                ", stage=" + stage +
                '}';
    }
}
